/*
 * Sends a cancel-postpaid-bonus request for one dno and emits the String reply as it is, with no
 * mapping. setDno must come before execute, because getApi reads the field when it builds the
 * request.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.CancelPostpaidBonusAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkCancelPostpaidBonusApi extends BaseKzSdkRx<String> {
    public GetKZSdkCancelPostpaidBonusApi(Context context) {
        super(context);
    }

    private String dno;

    @Override
    protected CancelPostpaidBonusAPI getApi() {
        CancelPostpaidBonusAPI api = ObraroAPI.cancelPostpaidBonus();
        if(!TextUtils.isEmpty(this.dno)) api.setDno(this.dno);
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

    public void setDno(String dno) {
        this.dno = dno;
    }
}
