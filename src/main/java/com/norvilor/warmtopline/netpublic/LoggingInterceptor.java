/*
 * OkHttp interceptor that logs each request's URL and body, passes the request on unchanged, then
 * logs the response URL, body text and round-trip time.
 */
package com.norvilor.warmtopline.netpublic;

import android.util.Log;

import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long t1 = System.nanoTime();
        Log.e("gu",String.format("发送请求 %s %n%s", request.url(),  chain.request().body()==null?"": Objects.requireNonNull(chain.request().body()).toString()));
        Response response = chain.proceed(request);
        long t2 = System.nanoTime();
        // peekBody copies up to 1 MiB (1024*1024 bytes) without consuming the body, so the caller
        // can still read the full response; only the log text is cut short for longer bodies.
        ResponseBody responseBody = response.peekBody(1024 * 1024);
        // Elapsed time in milliseconds, for example 12,345,678 ns / 1e6 = 12.3ms.
        Log.e("gu",String.format(Locale.getDefault(), "接收响应: [%s] %n返回json:%n【%s】 %.1fms",
                response.request().url(),
                responseBody.string(),
                (t2 - t1) / 1e6d));

        return response;
    }
}
