/*
 * Fetches third-party payment settings and emits them as a ThirdPartyPayment. An optional
 * ThirdPartyPayment set through the chainable setter is attached to each new getThirdPartySetting
 * request that getApi builds. doRequest sends that request with requestRx and the inherited
 * context.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.deposit.ThirdPartyPayment;
import com.renvara.requests.GetThirdPartySettingAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkDepositThirdPartySettingAPI extends BaseKzSdkRx<ThirdPartyPayment> {
    @Override
    protected GetThirdPartySettingAPI getApi() {
        GetThirdPartySettingAPI getThirdPartySettingAPI = ObraroAPI.getThirdPartySetting();
        // With no payment set, the request goes out without that parameter.
        if (thirdPartyPayment != null) {
            getThirdPartySettingAPI.setParamThirdPartyPayment(thirdPartyPayment);
        }
        return getThirdPartySettingAPI;
    }

    private ThirdPartyPayment thirdPartyPayment = null;

    @Override
    public Observable<ThirdPartyPayment> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ThirdPartyPayment> doRequest() {
        return getApi().requestRx(context);
    }

    public GetKZSdkDepositThirdPartySettingAPI(Context context) {
        super(context);
    }

    /**
     * Must be called before execute, because getApi reads the field when it builds the request.
     */
    public GetKZSdkDepositThirdPartySettingAPI setParamThirdPartyPayment(ThirdPartyPayment thirdPartyPayment) {
        this.thirdPartyPayment = thirdPartyPayment;
        return this;
    }
}
