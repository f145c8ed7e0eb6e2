/*
 * Marks a deposit as finished with a status and emits a Boolean result. A caller sets the status
 * through the chainable setter, usually with one of the two constants. getApi copies that status
 * into a new finishDeposit request, and doRequest sends the request with requestRx and the
 * inherited context.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.FinishDepositAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkFinishDepositApi extends BaseKzSdkRx<Boolean> {
    /**
     * Status values that callers pass to setParamStatus.
     */
    public static final String FINISH = "1";
    public static final String FINISH_WITH_PROBLEM = "2";
    @Override
    protected FinishDepositAPI getApi() {
        // The status is passed even when it is still null, because this request has no guard
        // around it.
        return ObraroAPI.finishDeposit()
                .setParamStatus(status);
    }
    private String status = null;

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    public GetKZSdkFinishDepositApi(Context context) {
        super(context);
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return getApi().requestRx(context);
    }

    public GetKZSdkFinishDepositApi setParamStatus(String status) {
        this.status = status;
        return this;
    }
}
