/*
 * Checks a player's email against a validation code and emits the SDK request's Boolean result.
 * Unlike the sibling verify classes, its setters return void, so they cannot be chained, and the
 * getters expose the stored values. getApi copies only non-empty fields into a new request,
 * doRequest returns its Rx stream, and execute hands off to baseExecute.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.VerifyPlayerEmailAPI;

import io.reactivex.Observable;

public class GetKZSdkVerifyPlayerEmailApi extends BaseKzSdkRx<Boolean> {


    private String email = null;
    private String validateCode = null;

    public GetKZSdkVerifyPlayerEmailApi(Context context) {
        super(context);
    }


    @Override
    protected VerifyPlayerEmailAPI getApi() {
        VerifyPlayerEmailAPI api = ObraroAPI.verifyPlayerEmail();


        if(!TextUtils.isEmpty(email)) {
            api.setParamEmail(email);
        }

        if(!TextUtils.isEmpty(validateCode)) {
            api.setParamValidateCode(validateCode);
        }

        return api;
    }


    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return getApi().requestRx(context);
    }



    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }



    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getValidateCode() {
        return validateCode;
    }


}
