/*
 * Adds an e-wallet account through AddEWalletBankCardAPI from a bid and a list of WithdrawField
 * entries. The setters return this so they can be chained before execute. doRequest builds the SDK
 * request through getApi, which copies the stored values onto it, and the result string passes
 * through baseExecute.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.WithdrawField;
import com.renvara.requests.AddEWalletBankCardAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GetKZSdkAddEWalletBankCardApi extends BaseKzSdkRx<String> {
    private String bid;
    private ArrayList<WithdrawField> withdrawFieldList = null;

    public GetKZSdkAddEWalletBankCardApi(Context context) {
        super(context);
    }

    @Override
    protected AddEWalletBankCardAPI getApi() {
        AddEWalletBankCardAPI api = ObraroAPI.addEWalletBankCard();
        // bid is copied only when non-empty, but the list is copied whenever it is non-null, so an
        // empty list is still set.
        if (!TextUtils.isEmpty(bid)) {
            api.setBid(bid);
        }
        if (withdrawFieldList != null) {
            // The caller's list reference is handed over, not a copy, so changes made before the
            // request is built are what gets sent.
            api.setWithdrawFieldList(withdrawFieldList);
        }
        return api;
    }

    @Override
    public Observable<String> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<String> doRequest() {
        // Each call builds the request afresh from the current bid and list.
        return getApi().requestRx(context);
    }

    //=====set=====//
    public GetKZSdkAddEWalletBankCardApi setBid(String bid) {
        this.bid = bid;
        return this;
    }

    public GetKZSdkAddEWalletBankCardApi setWithdrawFieldList(ArrayList<WithdrawField> withdrawFieldList) {
        this.withdrawFieldList = withdrawFieldList;
        return this;
    }
}
