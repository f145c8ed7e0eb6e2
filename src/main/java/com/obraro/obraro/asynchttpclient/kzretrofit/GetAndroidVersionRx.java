/*
 * Checks for an app update by posting a JSON body to the root path of the address that
 * KZSDKJniPlugin.getDirectIp() supplies to the base class. doRequest fills the body with the app
 * flavor, the fixed "android" platform, the current app version and a URL taken from the native
 * plugin. execute runs the request through baseExecute and turns the response body's "data" object
 * into an AppUpdateInfo.
 */
package com.obraro.obraro.asynchttpclient.kzretrofit;

import android.content.Context;

import com.obraro.obraro.KZSDKJniPlugin;
import com.obraro.obraro.asynchttpclient.common.BaseKZRetrofitRx;
import com.obraro.obraro.object.AppUpdateInfo;
import com.obraro.obraro.util.Util;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class GetAndroidVersionRx extends BaseKZRetrofitRx<AppUpdateInfo> {
    private final static String KZ_PLATFORM = "android";

    public GetAndroidVersionRx(Context context) {
        super(context, KZSDKJniPlugin.getDirectIp());
    }

    @Override
    protected Observable<Response<String>> doRequest() {
        // The Retrofit instance comes from the base class getApi(), so this proxy uses the client
        // and base URL that the base class built from the constructor's address.
        CheckAppVersionService service = getApi().create(CheckAppVersionService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            // Each value is read when the request is built, not when the object is constructed.
            jsonObject.put("aid", Util.getAppFlavorForAppVersion());
            jsonObject.put("platform", KZ_PLATFORM);
            jsonObject.put("version", Util.getAppVersion());
            jsonObject.put("url", KZSDKJniPlugin.getAppVersion());
        } catch (JSONException ignore) {
        }
        // The body is the JSON text of the object above, sent with the application/json media type
        // that the interface's header also declares.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return service.checkAppVersion(body);
    }

    @Override
    public Observable<AppUpdateInfo> execute() {
        return super.baseExecute()
                .map(stringResponse -> {
                    // A body that is not a JSON object makes this constructor throw JSONException,
                    // which map hands to the subscriber as onError.
                    JSONObject json = new JSONObject(stringResponse.body());
                    // optJSONObject gives null when "data" is absent or not an object, so
                    // AppUpdateInfo can receive null here.
                    return new AppUpdateInfo(context, json.optJSONObject("data"));
                });
    }

    private interface CheckAppVersionService {
        @Headers("Content-Type: application/json")
        @POST("/")
        Observable<Response<String>> checkAppVersion(@Body RequestBody data);
    }
}
