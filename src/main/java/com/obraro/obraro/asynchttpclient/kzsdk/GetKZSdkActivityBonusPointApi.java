/*
 * Fetches the activity bonus point through the SDK object from ObraroAPI.getActivityBonusPoint()
 * and passes the ActivityBonusPoint on unchanged. execute goes through baseExecute.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.ActivityBonusPoint;
import com.renvara.requests.GetActivityBonusPointAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkActivityBonusPointApi extends BaseKzSdkRx<ActivityBonusPoint> {

    public GetKZSdkActivityBonusPointApi(Context context) {
        super(context);
    }

    @Override
    public Observable<ActivityBonusPoint> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ActivityBonusPoint> doRequest() {
        // No parameters are set before requestRx, so the request depends only on the context.
        return getApi().requestRx(context);
    }

    @Override
    protected GetActivityBonusPointAPI getApi() {
        return ObraroAPI.getActivityBonusPoint();
    }

}
