/*
 * Builds request parts from flat name/value lists or maps and reads values out of cookie-style
 * header strings. Varargs forms read params as pairs (name, value, name, value...), dropping a
 * trailing odd element, and map forms follow the map's iteration order. GET query strings and
 * cache keys are built by plain string concatenation with no URL encoding, while POST bodies go
 * through OkHttp's FormBody. The cookie helpers share getValueFromCookie, which finds a name in
 * one header string and returns the text after its '=' up to the next ';'.
 */
package ru.telrevik.findcat.zlib.network;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import ru.telrevik.findcat.zlib.utils.Utils;

public class HttpUtils {

    public static Request createRequestByUrl(String url) {

        return new Request.Builder().url(url).build();
    }

    public static RequestBody createPostBody(String... params) {

        FormBody.Builder builder = new FormBody.Builder();

        // Worked example: params a,1,b,2,c gives i = 1 and 3, adding a=1 and b=2; the unpaired c
        // is left out. Fewer than two params gives an empty form body.
        if (params != null && params.length >= 2) {
            for (int i = 1; i < params.length; i+=2)
                builder.add(params[i-1], params[i]);
        }

        return builder.build();
    }

    public static RequestBody createPostBody(Map<String, String> params) {

        FormBody.Builder builder = new FormBody.Builder();

        if (params != null) {

            for(Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }

        return builder.build();
    }

    public static String createGetBody(String... params) {

        String body = "";
        // Worked example: ("q", "cat", "n", "5") gives "?q=cat&n=5&" with a trailing '&'; fewer
        // than two params gives "".
        if (params != null && params.length >= 2) {
            body += "?";

            for (int i = 1; i < params.length; i+=2)
                body += params[i-1] + "=" + params[i] + "&";
        }

        return body;
    }

    public static String createGetBody(Map<String, String> params) {

        String body = "";
        // An empty non-null map still yields "?", where the varargs form yields "" for no params.
        if (params != null) {
            body += "?";

            for(Map.Entry<String, String> entry : params.entrySet()) {
                body += entry.getKey() + "=" + entry.getValue() +"&";
            }
        }

        return body;
    }

    public static String createCasheCode(String url, String... params) {

        // Worked example: ("/x", "a", "1") gives "/x??a=1&", since a second '?' goes in before the
        // pairs; with fewer than two params it gives "/x?".
        String code = url + "?";

        if (params != null && params.length >= 2) {
            code += "?";

            for (int i = 1; i < params.length; i+=2)
                code += params[i-1] + "=" + params[i] + "&";
        }

        return code;
    }

    public static String createCasheCode(String url, Map<String, String> params) {

        // Starts from the bare url: a null map gives "/x", and {a=1} gives "/x?a=1&".
        String code = url;
        if (params != null) {
            code += "?";

            for(Map.Entry<String, String> entry : params.entrySet()) {
                code += entry.getKey() + "=" + entry.getValue() +"&";
            }
        }

        return code;
    }

    public static boolean isConnection(Context context) {

        return Utils.isConnection(context);
    }

    public static void addHeaders(Request.Builder builder, Map<String, String> headers) {

        // header() replaces any value already set for that name; a null map throws.
        for (Map.Entry<String, String> entry : headers.entrySet())
            builder.header(entry.getKey(), entry.getValue());
    }

    public static RequestBody createRequestBody(Map<String, String> postValues) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        // Same as createPostBody(Map) but with no null check, so a null map throws.
        for (Map.Entry<String, String> entry : postValues.entrySet())
            bodyBuilder.add(entry.getKey(), entry.getValue());

        return bodyBuilder.build();
    }

    /**
     * Appends "name=value; " for the first header with a non-empty value, then stops; nothing is
     * appended if none has one.
     */
    public static void addValueFromCookieToCookie(String valueName, List<String> headers, StringBuilder cookie) {

        String value = "";
        for (String header : headers) {
            value = getValueFromCookie(valueName, header);

            if (TextUtils.isEmpty(value))
                continue;

            cookie.append(valueName);
            cookie.append("=");
            cookie.append(value);
            cookie.append("; ");

            break;
        }
    }

    public static String getValueFromCookie(String valueName, List<String> headers) {

        for (String header : headers) {
            String value = getValueFromCookie(valueName, header);

            if (!TextUtils.isEmpty(value))
                return value;
        }

        return "";
    }

    public static String getLastValueFromCookie(String valueName, List<String> headers) {

        // Walks backwards, so the last header with a non-empty value wins.
        for (int i = headers.size() - 1; i >= 0; i--) {
            String value = getValueFromCookie(valueName, headers.get(i));

            if (!TextUtils.isEmpty(value))
                return value;
        }

        return "";
    }

    public static String getValueFromCookie(String valueName, String value) {

        // Splitting on '=' pairs each part with the text after it: for name "sid" and "sid=abc;
        // Path=/", the appended ';' gives parts "sid", "abc; Path" and "/;"; "sid" matches at i =
        // 0 and the next part is cut at ';', giving "abc".
        String[] valuesFromNames = (value + ";").split("=");
        String valueR = "";

        for (int i = 0; i < valuesFromNames.length; i++) {

            String name = valuesFromNames[i].trim();

            // The loop keeps scanning after a match, so a later match overwrites valueR.
            if (!TextUtils.isEmpty(name) && TextUtils.equals(name, valueName)) {
                // A matching name with no '=' after it leaves the result empty.
                if (valuesFromNames.length > i + 1) {

                    // the value runs up to the next ';'
                    String value1 = valuesFromNames[i + 1];
                    StringBuilder value1SB = new StringBuilder();
                    for (int j = 0; j < value1.length(); j++) {
                        char c = value1.charAt(j);

                        if (c == ';')
                            break;
                        else
                            value1SB.append(c);
                    }
                    valueR = value1SB.toString();
                }
            }
        }

        return valueR;
    }

}
