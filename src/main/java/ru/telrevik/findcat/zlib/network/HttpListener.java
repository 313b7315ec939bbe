/*
 * Adapts OkHttp's Callback into a single Listener call with an HttpResponse tagged by the id given
 * at construction. Transport errors become a failed response with code -1 and the error message as
 * data. A received response keeps its status code and headers, and success reports only whether
 * the body was read and decoded, not the HTTP status.
 */
package ru.telrevik.findcat.zlib.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class HttpListener implements  Callback {

    private String id;
    private HttpListener.Listener listener;

    public interface Listener {
        void response(HttpResponse httpResponse);
    }

    public HttpListener(String id, Listener listener) {

        this.id = id;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {

        // data is null when the exception carries no message, unlike HttpExecutor, which
        // substitutes an empty string.
        String error = (e == null) ? "" : e.getMessage();
        HttpResponse httpResponse = new HttpResponse(id, false, error, -1, System.currentTimeMillis(), null);

        listener.response(httpResponse);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        String dataStr;
        // OkHttp does not call onFailure once onResponse has run, so a body that cannot be read is
        // reported as a failure here.
        byte[] data;
        try {
            data = response.body().bytes();
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        boolean success;

        try {
            dataStr = new String(data, "utf-8");
            // A 404 with a readable body still gets success true; callers have to check code.
            success = true;
        } catch (Exception e) {
            e.printStackTrace();

            dataStr = (e.getMessage() == null) ? "" : e.getMessage();
            success = false;
        }

        HttpResponse httpResponse = new HttpResponse(id, success, dataStr, response.code(), System.currentTimeMillis(), response.headers());

        listener.response(httpResponse);

    }
}
