/*
 * Moves an amount from one game-provider account to another and emits the String the request
 * returns. The caller sets the source account id, destination account id and amount through the
 * chained setters, then calls execute, which hands off to the inherited baseExecute. Getters
 * return the stored values, not what the request was built with. getApi builds a new
 * TransferGameToGameAPI from the fields on each doRequest call.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.TransferGameToGameAPI;

import io.reactivex.Observable;

public class GetKZSdkTransferGameToGameApi extends BaseKzSdkRx<String> {
    private String fromGpAccountId;
    private String toGpAccountId;
    /**
     * Boxed so that an unset amount stays null and is left off the request, rather than being sent
     * as 0.
     */
    private Double transferAmount;

    public GetKZSdkTransferGameToGameApi(Context context) {
        super(context);
    }

    @Override
    protected TransferGameToGameAPI getApi() {
        TransferGameToGameAPI api = ObraroAPI.transferGameToGame();
        // An empty or null account id is skipped. If both ids are unset, the request carries only
        // the amount, or nothing at all.
        if (!TextUtils.isEmpty(fromGpAccountId)) {
            api.setParamFromGpAccountId(fromGpAccountId);
        }
        if (!TextUtils.isEmpty(toGpAccountId)) {
            api.setParamToGpAccountId(toGpAccountId);
        }

        if (transferAmount != null) {
            api.setParamTransferAmount(transferAmount);
        }

        return api;
    }

    @Override
    public Observable<String> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<String> doRequest() {
        // The String reply is emitted as is, with no mapping.
        return getApi().requestRx(context);
    }

    /**
     * Returns the raw field, so it gives null if the setter was never called.
     */
    public String getFromGpAccountId() {
        return fromGpAccountId;
    }

    public GetKZSdkTransferGameToGameApi setFromGpAccountId(String fromGpAccountId) {
        this.fromGpAccountId = fromGpAccountId;
        return this;
    }

    public String getToGpAccountId() {
        return toGpAccountId;
    }

    public GetKZSdkTransferGameToGameApi setToGpAccountId(String toGpAccountId) {
        this.toGpAccountId = toGpAccountId;
        return this;
    }

    public Double getTransferAmount() {
        return transferAmount;
    }

    public GetKZSdkTransferGameToGameApi setTransferAmount(Double transferAmount) {
        this.transferAmount = transferAmount;
        return this;
    }
}
