/*
 * Base for API calls: subclasses supply an action name and an Observable from requestRx.
 * baseExecute first drains validateParams, and the first message emitted aborts with an
 * ObraroException. Otherwise send POSTs a JSON body of token, aid, lang and action to server_url
 * plus "sdk" through one shared OkHttpClient. A non-2xx status, an unparsable body or a nonzero
 * "code" each become ObraroException, and code 401 also clears the cached token.
 */
package com.renvara.core;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CoreRequest {

    private static final String TAG = "RenvaRa";
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Compared with the response's "code" field, not with the HTTP status.
     */
    private static final int CODE_LOGIN_AGAIN = 401;
    private static OkHttpClient httpClient;

    protected List<ObraroCallBack> obraroCallBackList = new ArrayList<>();
    /**
     * Used by request(), which ignores results and logs failures only as warnings.
     */
    protected Consumer<Throwable> defaultOnErrorConsumer = throwable -> Log.w(TAG, getAction() + ": " + throwable.getMessage());

    protected CoreRequest() {
    }

    protected Observable<String> validateParams() {
        // Empty means valid; an override emits one message per problem, and only the first is
        // reported.
        return Observable.empty();
    }

    protected JSONObject generateParamsJson() {
        // The values come from the RenvaRa singleton, which send loads through ensureLoaded before
        // calling this.
        RenvaRa renvaRa = RenvaRa.getInstance();
        JSONObject params = new JSONObject();
        try {
            params.put("token", renvaRa.getToken());
            params.put("aid", renvaRa.getAid());
            params.put("lang", renvaRa.getLangCode());
        } catch (JSONException e) {
            // do nothing
        }
        return params;
    }

    protected abstract String getAction();

    public void request(Context context) {
        requestRx(context).subscribe(response -> {
        }, defaultOnErrorConsumer);
    }

    public abstract Observable<?> requestRx(Context context);

    protected Observable<JSONObject> baseExecute(Context context) {
        return validateParams()
                .take(1)
                .toList()
                .flatMapObservable(messages -> messages.isEmpty()
                        ? Observable.fromCallable(() -> send(context))
                        : Observable.<JSONObject>error(new ObraroException(messages.get(0))));
    }

    private JSONObject send(Context context) throws Exception {
        // Loading must come first because generateParamsJson reads token, aid and lang from the
        // same instance.
        RenvaRa.getInstance().ensureLoaded(context);
        JSONObject params = generateParamsJson();
        params.put("action", getAction());
        Request request = new Request.Builder()
                .url(getServerUrl(context) + "sdk")
                .post(RequestBody.create(JSON_TYPE, params.toString()))
                .build();
        // try-with-resources closes the response and releases its connection even when a check
        // below throws.
        try (Response response = getHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            String text = body == null ? "" : body.string();
            if (!response.isSuccessful()) {
                throw new ObraroException("Server error (HTTP " + response.code() + ")");
            }
            JSONObject result;
            try {
                result = new JSONObject(text);
            } catch (JSONException e) {
                throw new ObraroException("Invalid server response");
            }
            // A missing "code" counts as -1 and fails; e.g. {"code":0} succeeds, while
            // {"code":401,"message":""} clears the token and fails with "Request failed (code
            // 401)".
            int code = result.optInt("code", -1);
            if (code != 0) {
                if (code == CODE_LOGIN_AGAIN) {
                    RenvaRa.getInstance().clearTokenCache(context);
                }
                String message = result.optString("message");
                throw new ObraroException(message.isEmpty() ? "Request failed (code " + code + ")" : message);
            }
            return result;
        }
    }

    private static String getServerUrl(Context context) {
        int id = context.getResources().getIdentifier("server_url", "string", context.getPackageName());
        if (id == 0) {
            throw new ObraroException("server_url is not configured");
        }
        String url = context.getString(id);
        // Adds a slash only when missing, so "base" and "base/" both lead to "base/sdk".
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Built once under the class lock and shared by every request, with 15 s connect and 30 s read
     * and write timeouts.
     */
    private static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }

    /**
     * Has no methods; obraroCallBackList holds instances of it.
     */
    public interface ObraroCallBack {
    }
}
