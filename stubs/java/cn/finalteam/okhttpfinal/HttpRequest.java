// Stand-in for okhttpfinal's HttpRequest (the library is served by no registry here): real HTTP
// through OkHttp. GET sends the form parts as query parameters, POST as a url-encoded form.
// onStart runs before the call; onSuccess or onFailure, then onFinish, run on the main thread.
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    public static void get(String url, RequestParams params, BaseHttpRequestCallback callback) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (String[] part : params.formParts) {
            urlBuilder.addQueryParameter(part[0], part[1]);
        }
        execute(new Request.Builder().url(urlBuilder.build()), params, callback);
    }

    public static void post(String url, RequestParams params, BaseHttpRequestCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (String[] part : params.formParts) {
            body.add(part[0], part[1]);
        }
        execute(new Request.Builder().url(url).post(body.build()), params, callback);
    }

    private static void execute(Request.Builder request, RequestParams params, final BaseHttpRequestCallback callback) {
        for (Map.Entry<String, String> header : params.headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        callback.onStart();
        OkHttpFinal.getInstance().getClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, 1002, "网络异常:" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body().string();
                if (!response.isSuccessful()) {
                    fail(callback, response.code(), response.message());
                    return;
                }
                Type type = callback.resultType();
                final Object result;
                try {
                    result = type == String.class ? body : GSON.fromJson(body, type);
                } catch (RuntimeException e) {
                    fail(callback, 1003, "数据解析异常");
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.deliver(result);
                        callback.onFinish();
                    }
                });
            }
        });
    }

    private static void fail(final BaseHttpRequestCallback callback, final int code, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(code, msg);
                callback.onFinish();
            }
        });
    }
}
