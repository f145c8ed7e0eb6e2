/*
 * Asks the server to send a verification message to a player's phone. The phone and requestVoice
 * values are set with plain setters that return nothing. execute hands off to baseExecute, and
 * doRequest sends the request from getApi and emits the SendSmsResult unchanged.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.SendSmsResult;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.RequestVerifyPlayerPhoneAPI;

import io.reactivex.Observable;

public class GetKZSdkRequestVerifyPlayerPhoneApi extends BaseKzSdkRx<SendSmsResult> {

    private String phone = null;
    private boolean requestVoice = false;

    public GetKZSdkRequestVerifyPlayerPhoneApi(Context context) {
        super(context);
    }

    @Override
    protected RequestVerifyPlayerPhoneAPI getApi() {
        RequestVerifyPlayerPhoneAPI api = ObraroAPI.requestVerifyPlayerPhone();

        if (!TextUtils.isEmpty(phone)) {
            api.setParamPhone(phone);
        }

        // The flag is always written and defaults to false, while the phone is sent only when
        // non-empty.
        api.setRequestVoice(requestVoice);

        return api;
    }

    @Override
    public Observable<SendSmsResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<SendSmsResult> doRequest() {
        return getApi().requestRx(context);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRequestVoice(boolean requestVoice) {
        this.requestVoice = requestVoice;
    }

    public String getPhone() {
        return phone;
    }


}
