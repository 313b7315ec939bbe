/*
 * Carries the outcome of one request: the caller's id, decoded body or error text, status code (-1
 * when none was received), headers (null on failure), creation time in milliseconds and a cache
 * flag. id and fromCashe stay mutable so a cached instance can be re-tagged for a new caller. log
 * writes every field except data, then each header, through the app's Log.
 */
package ru.telrevik.findcat.zlib.network;

import okhttp3.Headers;

import ru.telrevik.findcat.zlib.utils.Log;

public class HttpResponse {

    public String id;
    public final int code;
    public final Headers headers;
    /**
     * Set from System.currentTimeMillis() when the response object is made; HttpHelper measures
     * cache age from it.
     */
    public final long time;
    public final String data;
    public final boolean success;
    public boolean fromCashe;

    public HttpResponse(String id, boolean success, String data, int code, long time, Headers headers) {

        this.id = id;
        this.code = code;
        this.headers = headers;
        this.time = time;
        this.data = data;
        this.success = success;

        fromCashe = false;
    }

    public void log() {
        Log.i("HttpResponse: id = " + id + ", " +
                "success = "        + success + ", " +
                "code = "           + code + ", " +
                "time = "           + time + ", " +
                "fromCashe = "      + fromCashe);

        if (headers != null) {
            for (int i = 0; i < headers.size(); i++) {
                Log.i("HttpResponse: Header: name = " + headers.name(i) + ", " + "value = " + headers.value(i));
            }
        }
        else
            Log.i("HttpResponse: Headers = null");
    }
}
