/*
 * Runs the activity bonus-point request and passes either its result or its error to the attached
 * view. The subscription goes through addDisposable so the base presenter can keep track of it.
 */
package com.obraro.obraro.ui.Rewards;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkActivityBonusPointApi;
import com.obraro.obraro.baseclass.AbsPresenter;

public class RewardsPresenter extends AbsPresenter<RewardsContract.View> implements RewardsContract.Presenter {
    @Override
    public void getKZSdkActivityBonusPointApi(Context context) {
        // Success and failure each call a matching view method, and completion does nothing. The
        // error call is tagged with a fixed API name string.
        addDisposable(new GetKZSdkActivityBonusPointApi(context)
                .execute()
                .subscribe(activityBonusPoint -> getView().getKZSdkActivityBonusPointApiResponse(activityBonusPoint),
                        throwable -> getView().getKZSdkActivityBonusPointApiThrowable("getActivityBonusPointApi",throwable)
                        , () -> {

                        }));
    }
}
