/*
 * Submits KYC data, a type and two images given as strings, and emits the String the request
 * returns. The caller sets these through the chained setters, then calls execute, which hands off
 * to the inherited baseExecute.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.SubmitKycAPI;

import io.reactivex.Observable;

public class GetKZSdkSubmitKycApi extends BaseKzSdkRx<String> {
    private String kycType = null;
    private String image1 = null;
    private String image2 = null;

    public GetKZSdkSubmitKycApi(Context context) {
        super(context);
    }

    @Override
    public Observable<String> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<String> doRequest() {
        return getApi().requestRx(context);
    }

    @Override
    protected SubmitKycAPI getApi() {
        SubmitKycAPI api = ObraroAPI.submitKyc();
        // Unlike the sibling request classes, all three values are set with no empty check, so
        // null or "" is passed to the request as it stands.
        api.setKycType(kycType);
        api.setImage1(image1);
        api.setImage2(image2);

        return api;
    }

    public GetKZSdkSubmitKycApi setKycType(String kycType) {
        this.kycType = kycType;
        return this;
    }

    /**
     * Both image setters return this for chaining, as in setKycType(t).setImage1(a).setImage2(b).
     */
    public GetKZSdkSubmitKycApi setImage1(String image1) {
        this.image1 = image1;
        return this;
    }

    public GetKZSdkSubmitKycApi setImage2(String image2) {
        this.image2 = image2;
        return this;
    }
}
