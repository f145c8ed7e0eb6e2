/*
 * Looks up a username from a phone number, its country and a validation code. The three values are
 * set with chainable setters, and execute hands off to baseExecute. doRequest sends the request
 * from getApi and emits the RequestUsernameResult unchanged. Each value is optional to this code:
 * getApi forwards only those that are non-empty.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.RequestUsernameResult;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.RequestUsernameByPhoneAPI;

import io.reactivex.Observable;

public class GetKZSdkRequestUsernameByPhone extends BaseKzSdkRx<RequestUsernameResult> {

    private String phone = null;
    private String uPhoneCountry = null;
    private String validateCode = null;

    public GetKZSdkRequestUsernameByPhone setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    /**
     * Stores into uPhoneCountry, which getApi passes to setUPhoneCountry; the public name drops
     * the u prefix.
     */
    public GetKZSdkRequestUsernameByPhone setPhoneCountry(String uPhoneCountry) {
        this.uPhoneCountry = uPhoneCountry;
        return this;
    }

    public GetKZSdkRequestUsernameByPhone setValidateCode(String validateCode) {
        this.validateCode = validateCode;
        return this;
    }

    public GetKZSdkRequestUsernameByPhone(Context context) {
        super(context);
    }


    @Override
    protected RequestUsernameByPhoneAPI getApi() {
        RequestUsernameByPhoneAPI api = ObraroAPI.requestUsernameByPhone();

        // Each check is separate. For example, a phone with no country and no code sends the phone
        // alone and leaves both other values off.
        if (!TextUtils.isEmpty(phone)) {
            api.setPhone(phone);
        }
        if (!TextUtils.isEmpty(uPhoneCountry)) {
            api.setUPhoneCountry(uPhoneCountry);
        }
        if (!TextUtils.isEmpty(validateCode)) {
            api.setValidateCode(validateCode);
        }
        return api;
    }

    @Override
    public Observable<RequestUsernameResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<RequestUsernameResult> doRequest() {
        return getApi().requestRx(context);
    }
}
