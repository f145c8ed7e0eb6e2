/*
 * Fetches withdrawal bank information as a WithdrawInfo through a parameterless SDK request.
 * execute hands off to baseExecute, and doRequest returns the request's Rx stream unchanged, so
 * errors reach the subscriber as they are.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.WithdrawInfo;
import com.renvara.requests.GetWithdrawBankListAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkWithdrawBankListAPI extends BaseKzSdkRx<WithdrawInfo> {


    public GetKZSdkWithdrawBankListAPI(Context context) {
        super(context);
    }


    @Override
    protected GetWithdrawBankListAPI getApi() {
        return ObraroAPI.getWithdrawBankList();
    }


    @Override
    public Observable<WithdrawInfo> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<WithdrawInfo> doRequest() {
        return getWithdrawBankList();
    }




    private Observable<WithdrawInfo> getWithdrawBankList() {

        return getApi().requestRx(context);

    }



}
