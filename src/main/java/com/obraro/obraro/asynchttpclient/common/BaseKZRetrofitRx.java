/*
 * Base for Retrofit requests whose raw response arrives as Response<String>. A subclass builds its
 * call from getApi in doRequest and exposes it through execute, usually by way of baseExecute.
 */
package com.obraro.obraro.asynchttpclient.common;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public abstract class BaseKZRetrofitRx<T> {

    protected Context context;
    private final String baseUrl;

    public BaseKZRetrofitRx(Context context, String baseUrl) {
        this.context = context;
        // Retrofit rejects a base URL that lacks a trailing slash, so "X/api" is stored as
        // "X/api/".
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /**
     * Builds a new OkHttpClient and Retrofit on every call, with a 15 second connect timeout and a
     * 30 second read timeout. The scalars converter lets responses be read as String.
     */
    protected Retrofit getApi() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public abstract Observable<T> execute();

    protected abstract Observable<Response<String>> doRequest();

    protected Observable<Response<String>> baseExecute() {
        // defer keeps doRequest from running until subscription. The work runs on the io scheduler
        // and results arrive on the Android main thread.
        return Observable.defer(this::doRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
