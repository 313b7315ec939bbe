/*
 * Writes debug log lines under one tag, gated by static flags that are all set to true. The Object
 * overload calls toString on its label, so a null label throws, while the String overload skips a
 * null label.
 */
package ru.telrevik.findcat.zlib.events;

import android.text.TextUtils;
import android.util.Log;

public abstract class EventLogger {

    private static final String TAG = "develop";
    private static final boolean ON = true;
    private static final boolean ON_LABELS = true;
    private static final boolean ON_VALUES = true;

    public static void log(Object objectLabel, String valueLabel) {

        if (ON && ON_LABELS) {
            StringBuilder sb = new StringBuilder();

            sb.append(objectLabel.toString());

            if (!TextUtils.isEmpty(valueLabel)) {
                sb.append(": ");
                sb.append(valueLabel);
            }

            Log.d(TAG, sb.toString());
        }
    }

    public static void log(String objectLabel, String valueLabel) {
        if (ON && ON_LABELS) {
            StringBuilder sb = new StringBuilder();

            if (objectLabel != null)
                sb.append(objectLabel);

            // Any non-null value adds ": ", even an empty one; the Object overload above needs a
            // non-empty value before it adds the separator.
            if (valueLabel != null) {
                sb.append(": ");
                sb.append(valueLabel);
            }

            Log.d(TAG, sb.toString());
        }

    }


}
