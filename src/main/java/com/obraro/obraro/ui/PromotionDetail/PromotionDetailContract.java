/*
 * Defines how the promotion detail screen and its presenter talk to each other. There is one
 * request and one callback pair for loading an activity's content, and one pair for applying to
 * the activity.
 */
package com.obraro.obraro.ui.PromotionDetail;

import android.content.Context;

import com.obraro.obraro.baseclass.AbsView;
import com.obraro.obraro.object.ActivityInfo;

public class PromotionDetailContract {
    interface View extends AbsView {
        /**
         * The content arrives as a single String, not a parsed object.
         */
        void getKZSdkActivityContentApiResponse(String response);
        void getKZSdkActivityContentApiThrowable(String errorCode, Throwable throwable);

        /**
         * Applying returns only a boolean, and errors go to the separate throwable callback.
         */
        void getKZSdkApplyActivityApiResponse(boolean isResponse);
        void getKZSdkApplyActivityApiThrowable(String errorCode, Throwable throwable);
    }

    interface Presenter {
        void getKZSdkActivityContentApi(Context context, ActivityInfo activityInfo);

        void getKZSdkApplyActivityApi(Context context, ActivityInfo activityInfo);
    }
}
