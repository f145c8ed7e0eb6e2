/*
 * Fetches KYC status through ObraroAPI getKycStatus as an Observable of KycStatus. doRequest runs
 * the request object from getApi with the inherited context, and execute returns the inherited
 * baseExecute result.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.KycStatus;
import com.renvara.requests.GetKycStatusAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkKycStatusApi extends BaseKzSdkRx<KycStatus> {

    public GetKZSdkKycStatusApi(Context context) {
        super(context);
    }

    @Override
    protected GetKycStatusAPI getApi() {
        return ObraroAPI.getKycStatus();
    }

    @Override
    public Observable<KycStatus> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<KycStatus> doRequest() {
        // getApi is called each time, so no request object is reused.
        return getApi().requestRx(context);
    }
}
