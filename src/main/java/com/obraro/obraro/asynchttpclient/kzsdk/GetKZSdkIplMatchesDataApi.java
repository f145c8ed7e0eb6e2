/*
 * Wraps the IPL matches data request from ObraroAPI as an RxJava Observable of IplMatchesData.
 * getApi fetches the request object, doRequest runs its requestRx with the inherited context, and
 * execute returns the inherited baseExecute result.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.IplMatchesData;
import com.renvara.requests.GetIplMatchesDataAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkIplMatchesDataApi extends BaseKzSdkRx<IplMatchesData> {

    public GetKZSdkIplMatchesDataApi(Context context) {
        super(context);
    }

    @Override
    public Observable<IplMatchesData> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<IplMatchesData> doRequest() {
        // The request object is not cached; getApi is called again each time doRequest runs.
        return getApi().requestRx(context);
    }

    @Override
    protected GetIplMatchesDataAPI getApi() {
        return ObraroAPI.getIplMatchesData();
    }
}
