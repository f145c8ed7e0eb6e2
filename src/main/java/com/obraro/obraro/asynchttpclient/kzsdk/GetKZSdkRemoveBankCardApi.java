/*
 * Removes a bank card. The caller sets the card id with the chainable setWdbankid, then calls
 * execute, which hands off to baseExecute. doRequest sends the request built by getApi and emits
 * the raw response string unchanged.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.RemoveBankCardAPI;

import io.reactivex.Observable;

public class GetKZSdkRemoveBankCardApi extends BaseKzSdkRx<String> {

    private String wdbankid;

    public GetKZSdkRemoveBankCardApi setWdbankid(String wdbankid) {
        this.wdbankid = wdbankid;
        return this;
    }

    public GetKZSdkRemoveBankCardApi(Context context) {
        super(context);
    }


    @Override
    public Observable<String> execute() {
        return super.baseExecute();
    }

    @Override
    protected RemoveBankCardAPI getApi() {
        RemoveBankCardAPI api = ObraroAPI.removeBankCard();
        // A null or empty id leaves the id off the request rather than sending a blank one.
        if (!TextUtils.isEmpty(wdbankid)) {
            api.addWdBankId(wdbankid);
        }
        return api;
    }

    @Override
    protected Observable<String> doRequest() {
        return getApi().requestRx(context);
    }
}
