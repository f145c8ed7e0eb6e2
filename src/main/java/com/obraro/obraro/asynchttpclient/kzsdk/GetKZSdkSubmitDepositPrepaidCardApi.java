/*
 * Submits a prepaid-card deposit by serial id and emits the SubmitPrepaidCardDepositResult from
 * the request. The caller sets the serial id through the chained setter, then calls execute, which
 * hands off to the inherited baseExecute.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.SubmitPrepaidCardDepositAPI;

import io.reactivex.Observable;

public class GetKZSdkSubmitDepositPrepaidCardApi extends BaseKzSdkRx<SubmitPrepaidCardDepositAPI.SubmitPrepaidCardDepositResult> {
    private String serialId = null;
    public GetKZSdkSubmitDepositPrepaidCardApi(Context context) {
        super(context);
    }

    @Override
    protected SubmitPrepaidCardDepositAPI getApi() {
        SubmitPrepaidCardDepositAPI api = ObraroAPI.submitPrepaidCardDeposit();
        // A null or empty serial id is left off the request, so the request is still built and
        // sent without it.
        if (!TextUtils.isEmpty(serialId)) {
            api.setParamSerialId(serialId);
        }
        return api;
    }

    @Override
    public Observable<SubmitPrepaidCardDepositAPI.SubmitPrepaidCardDepositResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<SubmitPrepaidCardDepositAPI.SubmitPrepaidCardDepositResult> doRequest() {
        return getApi().requestRx(context);
    }

    /**
     * Returns this so the call can be chained straight into execute().
     */
    public GetKZSdkSubmitDepositPrepaidCardApi setSerialId(String serialId) {
        this.serialId = serialId;
        return this;
    }
}
