/*
 * Text helpers that read an asset file whole as UTF-8 text and turn HTML into styled text.
 */
package ru.telrevik.findcat.zlib.utils;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class StringUtils {

    /**
     * Reads a UTF-8 text file from the app's assets; a file that cannot be read gives null.
     */
    public static String readTextFile(Context context, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop. All bytes are
            // gathered before decoding, so a multi-byte character split across two chunks still
            // decodes intact.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.w("StringUtils: readTextFile: " + assetPath + ": " + e);
            return null;
        }
    }

    public static Spanned fromHtml(CharSequence html) {
        // FROM_HTML_MODE_LEGACY separates block elements with blank lines, the older layout of
        // Html.fromHtml.
        return Html.fromHtml(html.toString(), Html.FROM_HTML_MODE_LEGACY);
    }
}
