/*
 * Requests the activity list through the SDK object from ObraroAPI.getActivityList(). Before each
 * list goes downstream, it is written to KZGameCache through putStoredActivities. execute goes
 * through the base class baseExecute, and doRequest supplies the SDK observable.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.obraro.obraro.object.game.KZGameCache;
import com.renvara.entity.ActivityItem;
import com.renvara.requests.GetActivityListAPI;
import com.renvara.requests.ObraroAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 獲取優惠活動列表, 並根據優惠活動列表更新KZGameCache.StoredActivities
 */
public class GetKZSdkActivitiesApi extends BaseKzSdkRx<ArrayList<ActivityItem>> {

    public GetKZSdkActivitiesApi(Context context) {
        super(context);
    }

    @Override
    public Observable<ArrayList<ActivityItem>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ArrayList<ActivityItem>> doRequest() {
        return getActivities();
    }

    private Observable<ArrayList<ActivityItem>> getActivities() {
        return getApi().requestRx(context)
            .doOnNext(new Consumer<ArrayList<ActivityItem>>() {
                @Override
                public void accept(ArrayList<ActivityItem> activityItems) throws Exception {
                    KZGameCache.Client.putStoredActivities(context, activityItems);
                }
            });
    }

    @Override
    protected GetActivityListAPI getApi() {
        // No parameters are set on the request; the SDK object is used as ObraroAPI returns it.
        return ObraroAPI.getActivityList();
    }

}
