/*
 * Sends a registration SMS request and emits the RegSendSmsResult it returns. Callers set the
 * phone, user name, phone country and voice flag, then call execute, which hands off to the
 * inherited baseExecute. The setters return nothing, so they cannot be chained. getApi reads these
 * fields each time a request is built.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.RegSendSmsResult;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.RegSendSmsAPI;

import io.reactivex.Observable;

public class GetKZSdkSendSmsApi extends BaseKzSdkRx<RegSendSmsResult> {
    private String uphone;
    private String username;
    private String uphonecountry = null;
    /**
     * Unlike the string fields, this flag always reaches the request: it is sent as false unless
     * setRequestVoice(true) was called.
     */
    private boolean requestVoice = false;
    public GetKZSdkSendSmsApi(Context context) {
        super(context);
    }

    @Override
    protected RegSendSmsAPI getApi() {
        RegSendSmsAPI api = ObraroAPI.regSendSms();
        // Empty or null strings are left off the request, so "" behaves the same as never calling
        // the setter.
        if (!TextUtils.isEmpty(username)) {
            api.setParamLoginName(username);
        }
        if (!TextUtils.isEmpty(uphone)) {
            api.setParamPhone(uphone);
        }

        if (!TextUtils.isEmpty(uphonecountry)) {
            api.setParamUPhoneCountry(uphonecountry);
        }

        api.setRequestVoice(requestVoice);

        return api;
    }

    @Override
    public Observable<RegSendSmsResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<RegSendSmsResult> doRequest() {
        // doRequest goes through sendSMS, which builds a new request from the fields on every
        // call.
        return sendSMS();
    }

    private Observable<RegSendSmsResult> sendSMS() {
        return getApi().requestRx(context);
    }

    public void setPhone(String uphone) {
        this.uphone = uphone;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUphoneCountry(String uphonecountry) {
        this.uphonecountry = uphonecountry;
    }

    public void setRequestVoice(boolean requestVoice) {
        this.requestVoice = requestVoice;
    }
}
