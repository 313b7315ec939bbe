/*
 * Runs one request synchronously on the calling thread and turns the outcome into an HttpResponse
 * with an empty id. Any exception, including a failed body read or decode, becomes a failed
 * response with code -1, no headers and the exception message, or an empty string, as data.
 */
package ru.telrevik.findcat.zlib.network;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpExecutor {

    public static HttpResponse execute(OkHttpClient httpClient, Request request) {

        try {
            Response response = httpClient.newCall(request).execute();

            byte[] data = response.body().bytes();
            String dataStr = new String(data, "utf-8");

            // success here follows the HTTP status through isSuccessful, unlike HttpListener,
            // where it only means the body was decoded.
            return new HttpResponse("", response.isSuccessful(), dataStr, response.code(), System.currentTimeMillis(), response.headers());
        } catch (Exception e) {
            e.printStackTrace();

            String error = (e.getMessage() == null) ? "" : e.getMessage();
            return new HttpResponse("", false, error, -1, System.currentTimeMillis(), null);
        }
    }

}
