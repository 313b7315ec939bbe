/*
 * Counts calls to log and, once at least PERIOD milliseconds have passed, writes the average calls
 * per second to the debug log and restarts the count.
 */
package ru.telrevik.findcat.utils;

import ru.telrevik.findcat.zlib.utils.Log;

public class FpsLogger {

    public static final long PERIOD = 5000;

    private long prev;
    private long counter = 0;

    public FpsLogger() {
        prev = System.currentTimeMillis();
    }

    public void log() {
        counter++;
        long cur = System.currentTimeMillis();
        if (cur - prev >= PERIOD) {
            // E.g. 300 calls over 5000 ms log 300 * 1000 / 5000 = 60.
            Log.d("FpsLogger: log: fps = " + counter * 1000f / (1f * (cur - prev)));
            counter = 0;
            prev = cur;
        }
    }

}
