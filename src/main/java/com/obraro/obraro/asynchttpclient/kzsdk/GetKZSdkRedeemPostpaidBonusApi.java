/*
 * Redeems a postpaid bonus through ObraroAPI redeemPostpaidBonus, optionally for a given dno, and
 * yields the server's String result as an Observable. setDno stores the value and getApi copies it
 * onto the request.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.RedeemPostpaidBonusAPI;

import io.reactivex.Observable;

public class GetKZSdkRedeemPostpaidBonusApi extends BaseKzSdkRx<String> {

    private String dno;

    public GetKZSdkRedeemPostpaidBonusApi(Context context) {
        super(context);
    }

    @Override
    protected RedeemPostpaidBonusAPI getApi() {
        RedeemPostpaidBonusAPI redeemPostpaidBonusAPI = ObraroAPI.redeemPostpaidBonus();
        // A null or empty dno is not set on the request.
        if(!TextUtils.isEmpty(dno)){
            redeemPostpaidBonusAPI.setDno(dno);
        }
        return redeemPostpaidBonusAPI;
    }

    @Override
    public Observable<String> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<String> doRequest() {
        return getApi().requestRx(context);
    }

    /**
     * Returns void, unlike the chained setters in the sibling wrappers, so setDno cannot be
     * chained with execute.
     */
    public void setDno(String dno) {
        this.dno = dno;
    }
}
