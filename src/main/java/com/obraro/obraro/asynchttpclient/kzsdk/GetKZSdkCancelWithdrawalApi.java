/*
 * Cancels a withdrawal identified by dno and emits the CancelWithdrawalResult from the request
 * unchanged. The chained setDno stores the value, and getApi copies it onto a fresh
 * CancelWithdrawalAPI. doRequest runs that request through cancelWithdrawal, and execute hands off
 * to the inherited baseExecute.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.CancelWithdrawalResult;
import com.renvara.requests.CancelWithdrawalAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkCancelWithdrawalApi extends BaseKzSdkRx<CancelWithdrawalResult> {

    public GetKZSdkCancelWithdrawalApi(Context context) {
        super(context);
    }

    private String dno;

    @Override
    protected CancelWithdrawalAPI getApi() {
        CancelWithdrawalAPI api = ObraroAPI.cancelWithdrawal();
        if(!TextUtils.isEmpty(this.dno)) api.setParamDno(this.dno);
        return api;
    }

    @Override
    public Observable<CancelWithdrawalResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<CancelWithdrawalResult> doRequest() {
        return cancelWithdrawal();
    }

    private Observable<CancelWithdrawalResult> cancelWithdrawal() {
        return getApi().requestRx(context);
    }

    public GetKZSdkCancelWithdrawalApi setDno(String dno) {
        this.dno = dno;
        return this;
    }
}
