/*
 * Fetches the available withdrawal e-wallets, optionally filtered by currency, and emits a
 * WithdrawEWalletInfo. The chainable setCurrency stores the currency, and getApi copies it into a
 * new getAllWithdrawEWallets request. doRequest sends that request with requestRx and the
 * inherited context.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.WithdrawEWalletInfo;
import com.renvara.requests.GetAllWithdrawEWalletsAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkGetWithdrawEWalletApi extends BaseKzSdkRx<WithdrawEWalletInfo> {
    @Override
    protected GetAllWithdrawEWalletsAPI getApi() {
        GetAllWithdrawEWalletsAPI getAllWithdrawEWalletsAPI = ObraroAPI.getAllWithdrawEWallets();
        // A null or empty currency leaves the parameter off, so the request goes out without a
        // currency filter.
        if (!TextUtils.isEmpty(currency)) {
            getAllWithdrawEWalletsAPI.setCurrency(currency);
        }
        return getAllWithdrawEWalletsAPI;
    }
    private String currency;

    @Override
    public Observable<WithdrawEWalletInfo> execute() {
        return super.baseExecute();
    }

    public GetKZSdkGetWithdrawEWalletApi(Context context) {
        super(context);
    }

    @Override
    protected Observable<WithdrawEWalletInfo> doRequest() {
        return getApi().requestRx(context);
    }

    /**
     * Returns this so the call can be chained before execute. The value is read only when getApi
     * runs.
     */
    public GetKZSdkGetWithdrawEWalletApi setCurrency(String currency) {
        this.currency = currency;
        return this;
    }
}
