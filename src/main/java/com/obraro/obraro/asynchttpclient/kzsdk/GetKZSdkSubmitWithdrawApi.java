/*
 * Submits a bank withdrawal (amount, player bank id, withdrawal password) and reports success as a
 * Boolean. The caller sets the fields with void setters, then calls execute, which hands off to
 * the inherited baseExecute. doRequest goes through submitWithdraw, which builds the request in
 * getApi and maps any reply to true.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.core.CoreRequest;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.SubmitWithdrawAPI;

import io.reactivex.Observable;

public class GetKZSdkSubmitWithdrawApi extends BaseKzSdkRx<Boolean> {
    private Double amount;
    private String playerBankId;
    private String withdrawPassword;

    public GetKZSdkSubmitWithdrawApi(Context context) {
        super(context);
    }

    /**
     * Declared to return CoreRequest rather than SubmitWithdrawAPI, so submitWithdraw relies on
     * requestRx being available on CoreRequest.
     */
    @Override
    protected CoreRequest getApi() {
        SubmitWithdrawAPI api = ObraroAPI.submitWithdraw();
        if (!TextUtils.isEmpty(playerBankId)) {
            api.setParamPlayerBankId(playerBankId);
        }
        // A null amount is left off the request, but any non-null value, including 0 or a negative
        // number, is sent.
        if (amount != null) {
            api.setParamAmount(amount);
        }
        if (!TextUtils.isEmpty(withdrawPassword)) {
            api.setParamWithdrawPassword(withdrawPassword);
        }
        return api;
    }

    public void setAmount(Double amount){
        this.amount = amount;
    }
    public void setPlayerBankId(String playerBankId){
        this.playerBankId = playerBankId;
    }
    public void setWithdrawPassword(String withdrawPassword){
        this.withdrawPassword = withdrawPassword;
    }

    private Observable<Boolean> submitWithdraw() {
        // The emitted value is discarded and replaced with true, so any reply counts as success.
        return getApi().requestRx(context).map(o -> true);
    }
    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }
    @Override
    protected Observable<Boolean> doRequest() {
        return submitWithdraw();
    }
}
