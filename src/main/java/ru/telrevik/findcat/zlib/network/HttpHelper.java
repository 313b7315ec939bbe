/*
 * Sends HTTP requests through one shared OkHttpClient and reports results either by return value
 * or by posting an EventHttpResponse on the EventBus. The asynchronous methods take an id,
 * directly or from RequestControl.request(), enqueue the call with an HttpListener carrying that
 * id, and post the result through a Handler so subscribers get it on the Looper thread that
 * created this helper. The cashedRequest family first looks up an in-memory map keyed by a string
 * built from url and params and answers from it when the stored response is young enough. The
 * execute methods block their caller, and getInstance works only after createInstanceFromUiThread.
 */
package ru.telrevik.findcat.zlib.network;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import ru.telrevik.findcat.zlib.events.EventHttpResponse;
import ru.telrevik.findcat.zlib.utils.RequestControl;

public class HttpHelper {

    /**
     * new Handler() binds to the creating thread's Looper and throws on a thread without one,
     * which is why the instance must be created on the UI thread.
     */
    private Handler handler;
    private static HttpHelper instance;
    private static final int ERROR_NO_CONNECTION = 20000;

    /**
     * Maps cache key to the last successful response; entries are replaced but never removed.
     * Reads run on the thread calling cashedRequest and writes run in runnables posted to the
     * handler, so both are on one thread when callers use the UI thread.
     */
    private Map<String, HttpResponse> cashe;
    private OkHttpClient httpClient;

    public HttpHelper(Context context) {
        handler = new Handler();
        cashe = new HashMap<>();
        // Connect, write and read timeouts are each three minutes.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(      3, TimeUnit.MINUTES )
                .writeTimeout(        3, TimeUnit.MINUTES )
                .readTimeout(         3, TimeUnit.MINUTES )
                .build();
    }

    public boolean isConnection(Context context) {
        return HttpUtils.isConnection(context);
    }

    public void request(String id, Request request) {

        // The listener runs on an OkHttp thread, and runOnUiThread moves the post to the handler's
        // thread. Transport failures arrive as responses with success false, so subscribers handle
        // both outcomes in one place.
        httpClient.newCall(request).enqueue(new HttpListener(id, response -> runOnUiThread(() -> EventBus.getDefault().post(new EventHttpResponse(response)))));
    }

    public void request(RequestControl requestControl, Request request) {

        // The id returned here tags the resulting event so subscribers can match it to this call.
        String id = requestControl.request();

        request(id, request);
    }

    public void requestGet(RequestControl requestControl, String url, String... params) {
        String id = requestControl.request();

        // createGetBody returns an empty string for fewer than two params, so the bare url is
        // requested; otherwise it appends "?name=value&" pairs.
        Request request = new Request.Builder().url(url + HttpUtils.createGetBody(params)).get().build();

        request(id, request);
    }

    public void requestGet(RequestControl requestControl, String url, Map<String, String> params) {
        String id = requestControl.request();

        Request request = new Request.Builder().url(url + HttpUtils.createGetBody(params)).get().build();

        request(id, request);
    }

    public void requestPost(RequestControl requestControl, String url, String... params) {
        String id = requestControl.request();

        Request request = new Request.Builder().post(HttpUtils.createPostBody(params)).url(url).build();

        request(id, request);
    }

    public void requestPost(RequestControl requestControl, String url, Map<String, String> params) {
        String id = requestControl.request();

        Request request = new Request.Builder().post(HttpUtils.createPostBody(params)).url(url).build();

        request(id, request);
    }

    public void cashedRequest(String id, String cashCode, long howOldSeconds, Request request) {

        HttpResponse casheData = cashe.get(cashCode);
        // Worked example: with howOldSeconds 60 and an entry made 45000 ms ago, 45000 < 60000 is a
        // hit; at 60000 ms or more, or with no entry, the request goes out. howOldSeconds 0 never
        // hits.
        if (casheData != null && (System.currentTimeMillis() - casheData.time) < (howOldSeconds * 1000)) {
            // Changes the stored object itself, so every earlier holder of this same response sees
            // the new id and fromCashe too.
            casheData.id = id;
            casheData.fromCashe = true;

            // Posted on the calling thread, not through the handler, before cashedRequest returns.
            EventBus.getDefault().post(new EventHttpResponse(casheData));
            return;
        }

        httpClient.newCall(request).enqueue(
                new HttpListener(id,
                        response -> runOnUiThread(() -> {
                            // Only successful responses (decoded, with a 2xx code) are stored, so a
                            // failure leaves the old entry in place and the next call retries.
                            if (response.success && response.code >= 200 && response.code < 300)
                                cashe.put(cashCode, response);
                            EventBus.getDefault().post(new EventHttpResponse(response));
                        })
                )
        );
    }

    public void cashedRequest(RequestControl requestControl, String cashCode, long howOldSeconds, Request request) {

        String id = requestControl.request();

        cashedRequest(id, cashCode, howOldSeconds, request);
    }

    public void cashedRequestGet(RequestControl requestControl, long howOldSeconds, String url, String... params) {
        String id = requestControl.request();

        Request request = new Request.Builder().url(url + HttpUtils.createGetBody(params)).get().build();

        // The key comes from url and params only, so cashedRequestGet and cashedRequestPost with
        // the same url and varargs share one entry; the varargs and Map forms of createCasheCode
        // build different strings for the same pairs, so those don't share entries.
        String cashCode = HttpUtils.createCasheCode(url, params);

        cashedRequest(id, cashCode, howOldSeconds, request);
    }

    public void cashedRequestGet(RequestControl requestControl, long howOldSeconds, String url, Map<String, String> params) {
        String id = requestControl.request();

        Request request = new Request.Builder().url(url + HttpUtils.createGetBody(params)).get().build();

        String cashCode = HttpUtils.createCasheCode(url, params);

        cashedRequest(id, cashCode, howOldSeconds, request);
    }

    public void cashedRequestPost(RequestControl requestControl, long howOldSeconds, String url, String... params) {
        String id = requestControl.request();

        Request request = new Request.Builder().post(HttpUtils.createPostBody(params)).url(url).build();

        String cashCode = HttpUtils.createCasheCode(url, params);

        cashedRequest(id, cashCode, howOldSeconds, request);
    }

    public void cashedRequestPost(RequestControl requestControl, long howOldSeconds, String url, Map<String, String> params) {
        String id = requestControl.request();

        Request request = new Request.Builder().post(HttpUtils.createPostBody(params)).url(url).build();

        String cashCode = HttpUtils.createCasheCode(url, params);

        cashedRequest(id, cashCode, howOldSeconds, request);
    }


    /**
     * OkHttp's synchronous execute blocks the calling thread, so these methods belong off the main
     * thread, where Android refuses network calls by default.
     */
    public HttpResponse execute(Request request) {

        return HttpExecutor.execute(httpClient, request);
    }

    public HttpResponse executeGet(String url, String... params) {

        Request request = new Request.Builder().url(url + HttpUtils.createGetBody(params)).get().build();

        return HttpExecutor.execute(httpClient, request);
    }

    public HttpResponse executeGet(String url, Map<String, String> params) {

        Request request = new Request.Builder().url(url + HttpUtils.createGetBody(params)).get().build();

        return HttpExecutor.execute(httpClient, request);
    }

    public HttpResponse executePost(String url, String... params) {

        Request request = new Request.Builder().post(HttpUtils.createPostBody(params)).url(url).build();

        return HttpExecutor.execute(httpClient, request);
    }

    public HttpResponse executePost(String url, Map<String, String> params) {

        Request request = new Request.Builder().post(HttpUtils.createPostBody(params)).url(url).build();

        return HttpExecutor.execute(httpClient, request);
    }

    /**
     * Always queues the runnable on the handler's Looper, even when already on that thread, so it
     * runs later, not inline.
     */
    private void runOnUiThread(Runnable runnable) {
        handler.post(runnable);
    }

    public Handler getHandler() {
        return handler;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    //        Singleton HttpHelper

    public static HttpHelper getInstance() {
        // Throws instead of creating lazily, because the Handler must be made on a Looper thread.
        if (instance == null) {
            throw new NullPointerException(
                    "Вызывать только после createInstanceFromUiThread()");
        }
        return instance;
    }

    /**
     * Replaces any existing instance; calls already enqueued on the old one still post through its
     * handler and write to its cache.
     */
    public static void createInstanceFromUiThread(Context context) {
        instance = new HttpHelper(context);
    }


}
