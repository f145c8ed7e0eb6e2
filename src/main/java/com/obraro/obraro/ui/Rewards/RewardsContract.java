/*
 * Pairs a presenter that starts an activity bonus-point request with a view that receives either
 * the result or the failure.
 */
package com.obraro.obraro.ui.Rewards;

import android.content.Context;

import com.obraro.obraro.baseclass.AbsView;
import com.renvara.entity.ActivityBonusPoint;

public class RewardsContract {

    interface View extends AbsView {
        void getKZSdkActivityBonusPointApiResponse(ActivityBonusPoint activityBonusPoint);
        /**
         * Failure path: gets a string key alongside the thrown error instead of a response.
         */
        void getKZSdkActivityBonusPointApiThrowable(String key, Throwable throwable);
    }

    interface Presenter {
        void getKZSdkActivityBonusPointApi(Context context);
    }

}
