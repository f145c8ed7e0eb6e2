/*
 * Sends the device's push token, a login timestamp, the player name and a stored token status as
 * JSON to the "fcm" endpoint on the site's wc327 host, and returns the response as an RxJava
 * Observable. execute hands off to the base class's baseExecute. doRequest builds a new Retrofit
 * and OkHttp client on every call, and the client's interceptor logs the method, URL, protocol and
 * body before forwarding the request.
 */
package com.obraro.obraro.asynchttpclient.kzretrofit;

import android.content.Context;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.asynchttpclient.common.BaseKZRetrofitRx;
import com.obraro.obraro.asynchttpclient.common.KZConverterFactory;
import com.obraro.obraro.object.game.KZGameCache;

import io.reactivex.Observable;

import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import timber.log.Timber;

public class SendFcmTokenRx extends BaseKZRetrofitRx<Response<String>> {
    /**
     * Taken once when the object is built, in whole seconds (1700000000123 ms / 1000 gives
     * 1700000000), so each request from the same instance sends that same time.
     */
    private long unixTime = System.currentTimeMillis() / 1000L;

    public SendFcmTokenRx(Context context) {
        super(context, KZApplication.getSiteInfo().getUriWc327().getScheme() + "://" + KZApplication.getSiteInfo().getUriWc327().getEncodedAuthority());
    }

    private OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // header() replaces any User-Agent already on the request instead of adding a
                    // second one.
                    Request request = chain.request()
                            .newBuilder()
                            .header("User-Agent", "Unknown")
                            .build();
                    RequestBody requestBody = request.body();
                    Connection connection = chain.connection();
                    // Application interceptors get no connection, so the log falls back to
                    // HTTP/1.1 in that case.
                    Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
                    Timber.d(request.method() + " " + request.url() + " " + protocol);
                    if (requestBody != null) {
                        // The body is copied into a separate buffer only for logging, and the
                        // request passed to proceed still carries the original body.
                        Buffer buffer = new Buffer();
                        requestBody.writeTo(buffer);
                        Charset charset = Charset.forName("UTF-8");
                        MediaType contentType = requestBody.contentType();
                        if (contentType != null) {
                            // A charset declared in the content type overrides the UTF-8 default.
                            charset = contentType.charset(charset);
                        }
                        Timber.d("requestBody::" + buffer.readString(charset));
                    } else {
                        Timber.d("requestBody::" + null);
                    }
                    return chain.proceed(request);
                });
        return builder.build();
    }

    private Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(KZApplication.getSiteInfo().getUriWc327().getScheme() + "://" + KZApplication.getSiteInfo().getUriWc327().getEncodedAuthority())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(KZConverterFactory.create())
                .build();
    }

    @Override
    public Observable<Response<String>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Response<String>> doRequest() {
        CheckFcmTokenService service = getRetrofit().create(CheckFcmTokenService.class);
        JSONObject jsonObject = new JSONObject();
        // A JSONException is swallowed, so any fields put before the failure are kept and the
        // request is still sent.
        try {
            jsonObject.put("fcm_token", KZGameCache.User.getUserFcmToken(context));
            jsonObject.put("login_datetime", unixTime);
            jsonObject.put("username", KZApplication.getMainPageInfo().getPlayerName());//userName
            jsonObject.put("status", KZGameCache.User.getFcmTokenResStatus(context));
        } catch (JSONException ignore) {
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return service.postFcmToken(body);
    }

    private interface CheckFcmTokenService {
        @Headers("Content-Type: application/json")
        @POST("fcm")
        Observable<Response<String>> postFcmToken(@Body RequestBody data);
    }

}
