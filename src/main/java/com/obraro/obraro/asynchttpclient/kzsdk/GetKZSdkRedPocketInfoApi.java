/*
 * Fetches red-pocket information through ObraroAPI getRedPocketInfo as an Observable of
 * RedPocketInfo. doRequest delegates to getRedPocketInfo, which runs the request object from
 * getApi with the inherited context. execute returns the inherited baseExecute result.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.RedPocketInfo;
import com.renvara.requests.GetRedPocketInfoAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkRedPocketInfoApi extends BaseKzSdkRx<RedPocketInfo> {

    public GetKZSdkRedPocketInfoApi(Context context) {
        super(context);
    }

    @Override
    public Observable<RedPocketInfo> execute() {
        return super.baseExecute();
    }

    @Override
    protected GetRedPocketInfoAPI getApi() {
        return ObraroAPI.getRedPocketInfo();
    }

    @Override
    protected Observable<RedPocketInfo> doRequest() {
        return getRedPocketInfo();
    }

    private Observable<RedPocketInfo> getRedPocketInfo() {
        // getApi is called each time, so every request uses a freshly obtained request object.
        return getApi().requestRx(context);
    }
}
