/*
 * Submits an e-wallet withdrawal and reports success as a Boolean. The caller sets the bid, amount
 * and withdrawal password through the chained setters, then calls execute, which hands off to the
 * inherited baseExecute. getApi builds a new SubmitEWalletWithdrawAPI from these fields on each
 * doRequest call.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.SubmitEWalletWithdrawAPI;

import io.reactivex.Observable;

public class GetKZSdkSubmitEWalletWithdrawApi extends BaseKzSdkRx<Boolean> {
    private String bid = null;
    /**
     * Starts at 0.00, so without setParamAmount the request carries an amount of zero instead of
     * omitting it.
     */
    private Double amount = 0.00;
    private String withdrawPassword = null;

    public GetKZSdkSubmitEWalletWithdrawApi(Context context) {
        super(context);
    }

    @Override
    protected SubmitEWalletWithdrawAPI getApi() {
        SubmitEWalletWithdrawAPI api = ObraroAPI.submitEWalletWithdraw();
        if (!TextUtils.isEmpty(bid)) {
            api.setParamBid(bid);
        }
        // Only null is skipped here, not "", so an empty withdrawal password is still sent. The
        // bid above is checked with TextUtils.isEmpty instead.
        if (withdrawPassword != null) {
            api.setParamWithdrawPassword(withdrawPassword);
        }

        // The amount is passed with no check. If setParamAmount(null) was called, null is passed
        // here.
        api.setParamAmount(amount);
        return api;
    }

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        // Whatever the request emits is mapped to true, so a failed withdrawal can show only as an
        // error on the Observable.
        return getApi().requestRx(context).map(s -> true);
    }

    public GetKZSdkSubmitEWalletWithdrawApi setParamBid(String bid) {
        this.bid = bid;
        return this;
    }

    public GetKZSdkSubmitEWalletWithdrawApi setParamAmount(Double amount) {
        this.amount = amount;
        return this;
    }

    public GetKZSdkSubmitEWalletWithdrawApi setParamWithdrawPassword(String withdrawPassword) {
        this.withdrawPassword = withdrawPassword;
        return this;
    }
}
