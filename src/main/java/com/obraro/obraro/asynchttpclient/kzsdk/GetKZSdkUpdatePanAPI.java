/*
 * Sends a PAN update through the SDK's update request and emits the raw String response unchanged.
 * setPan is chainable, and a null or empty pan is left off the request. execute hands off to
 * baseExecute, which uses doRequest as its request hook.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.UpdatePanAPI;

import io.reactivex.Observable;

public class GetKZSdkUpdatePanAPI extends BaseKzSdkRx<String> {


    private String pan;

    public GetKZSdkUpdatePanAPI(Context context) {
        super(context);
    }




    @Override
    protected UpdatePanAPI getApi() {
        UpdatePanAPI api = ObraroAPI.updatePan();

        // *** Check all parameters ***
        if(!TextUtils.isEmpty(pan)) {
            api.setPan(pan);
        }

        return api;

    }



    @Override
    public Observable<String> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<String> doRequest() {
        return getApi().requestRx(context);
    }




    public GetKZSdkUpdatePanAPI setPan(String pan) {
        this.pan = pan;
        return this;
    }
}
