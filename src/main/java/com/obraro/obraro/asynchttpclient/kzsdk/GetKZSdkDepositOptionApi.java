/*
 * Fetches the DepositOption and emits it unchanged. It takes no parameters: getApi only obtains a
 * GetDepositOptionAPI from ObraroAPI, doRequest runs it with the context, and execute hands off to
 * the inherited baseExecute.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.deposit.DepositOption;
import com.renvara.requests.GetDepositOptionAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkDepositOptionApi extends BaseKzSdkRx<DepositOption> {

    public GetKZSdkDepositOptionApi(Context context) {
        super(context);
    }

    @Override
    protected GetDepositOptionAPI getApi() {
        GetDepositOptionAPI depositOptionAPI = ObraroAPI.getDepositOption();
        return depositOptionAPI;
    }

    @Override
    public Observable<DepositOption> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<DepositOption> doRequest() {
        return getApi().requestRx(context);
    }
}
