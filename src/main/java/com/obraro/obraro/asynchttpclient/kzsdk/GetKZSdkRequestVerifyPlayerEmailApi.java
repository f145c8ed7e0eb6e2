/*
 * Asks the server to send a verification email to a player's address. The email is set with
 * setEmail, which returns nothing, unlike the chainable setters in most classes of this package.
 * execute hands off to baseExecute, and doRequest sends the request from getApi and emits the
 * SendEmailResult unchanged.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.SendEmailResult;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.RequestVerifyPlayerEmailAPI;

import io.reactivex.Observable;

public class GetKZSdkRequestVerifyPlayerEmailApi extends BaseKzSdkRx<SendEmailResult> {


    private String email = null;

    public GetKZSdkRequestVerifyPlayerEmailApi(Context context) {
        super(context);
    }

    @Override
    protected RequestVerifyPlayerEmailAPI getApi() {

        RequestVerifyPlayerEmailAPI api = ObraroAPI.requestVerifyPlayerEmail();
        // An unset or empty email leaves the address off the request.
        if (!TextUtils.isEmpty(email)) {
            api.setParamEmail(email);
        }

        return api;
    }

    @Override
    public Observable<SendEmailResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<SendEmailResult> doRequest() {
        return getApi().requestRx(context);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }


}
