/*
 * Redeems a red pocket through ObraroAPI redeemRedPocket and yields a RedPocketRedeemResult as an
 * Observable. No parameters are set. doRequest delegates to getRedeemResult, which runs the
 * request object from getApi with the inherited context.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.RedPocketRedeemResult;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.RedeemRedPocketAPI;

import io.reactivex.Observable;

public class GetKZSdkRedeemRedPocketApi extends BaseKzSdkRx<RedPocketRedeemResult> {

    public GetKZSdkRedeemRedPocketApi(Context context) {
        super(context);
    }

    @Override
    public Observable<RedPocketRedeemResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected RedeemRedPocketAPI getApi() {
        return ObraroAPI.redeemRedPocket();
    }

    @Override
    protected Observable<RedPocketRedeemResult> doRequest() {
        return getRedeemResult();
    }

    private Observable<RedPocketRedeemResult> getRedeemResult() {
        // Errors are not handled here and reach the subscriber unchanged.
        return getApi().requestRx(context);
    }
}
