package com.chat.base.base;

import android.os.Handler;
import android.os.Looper;

import com.chat.base.net.entity.CommonResponse;
import com.google.gson.Gson;

import dns.HttpDns;

import java.io.IOException;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import request.RequestResultListener;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The HTTP layer: services of the chat server at {@link #baseUrl}, and the request runner. */
public class WKBaseModel {

    /** The chat server's address: a setting (system property api.url), pointed at this machine. */
    public static String baseUrl = System.getProperty("api.url", "http://localhost:8090/");

    private static final OkHttpClient client = new OkHttpClient.Builder().dns(new HttpDns()).build();

    public static <T> T createService(Class<T> service) {
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(service);
    }

    /** Runs call on an IO thread; on main, onSuccess(body) or onFail(HTTP code or -1, msg, never null). */
    public void request(Single<?> call, RequestResultListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        call.subscribeOn(Schedulers.io()).observeOn(Schedulers.from(main::post))
                .subscribe(listener::onSuccess, e -> fail(e, listener));
    }

    private static void fail(Throwable e, RequestResultListener listener) {
        if (!(e instanceof HttpException)) {
            listener.onFail(-1, e.getMessage() != null ? e.getMessage() : e.toString());
            return;
        }
        HttpException http = (HttpException) e;
        String msg = http.message();
        try {
            CommonResponse reply = new Gson().fromJson(http.response().errorBody().string(), CommonResponse.class);
            if (reply != null && reply.msg != null) msg = reply.msg;
        } catch (IOException | RuntimeException notJson) { // keeps the HTTP reason
        }
        listener.onFail(http.code(), msg);
    }
}
