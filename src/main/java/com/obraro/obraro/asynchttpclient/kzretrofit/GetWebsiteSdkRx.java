/*
 * Fetches site information as a ClientInfo by posting mcode and a sitemap URL from the native
 * plugin to the root of the getDirectIp() address. The caller sets mcode, then calls execute,
 * which goes through baseExecute and wraps the response's "data" object.
 */
package com.obraro.obraro.asynchttpclient.kzretrofit;

import android.content.Context;

import com.obraro.obraro.KZSDKJniPlugin;
import com.obraro.obraro.asynchttpclient.common.BaseKZRetrofitRx;
import com.renvara.entity.ClientInfo;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class GetWebsiteSdkRx extends BaseKZRetrofitRx<ClientInfo> {
    /**
     * Stays "" until setMcode is called; doRequest reads it when it builds the body, so it must be
     * set before the request is made.
     */
    private String mcode = "";

    public GetWebsiteSdkRx(Context context) {
        super(context, KZSDKJniPlugin.getDirectIp());
    }

    public void setMcode(String mcode) {
        this.mcode = mcode;
    }

    @Override
    protected Observable<Response<String>> doRequest() {
        CheckWebSiteService service = getApi().create(CheckWebSiteService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mcode", mcode);
            // The URL comes from KZSDKJniPlugin.getAidSitemap() each time the body is built.
            jsonObject.put("url", KZSDKJniPlugin.getAidSitemap());
        } catch (JSONException ignore) {
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return service.getSiteList(body);
    }

    @Override
    public Observable<ClientInfo> execute() {
        return super.baseExecute()
                .flatMap(stringResponse -> {
                    JSONObject jsonObject = new JSONObject(stringResponse.body());
                    // When "data" is missing or not an object, optJSONObject passes null to
                    // ClientInfo.newInstance.
                    return Observable.just(ClientInfo.newInstance(jsonObject.optJSONObject("data")));
                });
    }

    private interface CheckWebSiteService {
        @Headers("Content-Type: application/json")
        @POST("/")
        Observable<Response<String>> getSiteList(@Body RequestBody data);
    }

}
