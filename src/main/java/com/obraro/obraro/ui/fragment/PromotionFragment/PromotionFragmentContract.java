/*
 * Declares the promotion screen's view and presenter pair: the presenter runs the activities
 * request and answers through either the response callback or the tagged-error callback.
 */
package com.obraro.obraro.ui.fragment.PromotionFragment;

import android.content.Context;

import com.obraro.obraro.baseclass.AbsView;
import com.renvara.entity.ActivityItem;

import java.util.ArrayList;

public class PromotionFragmentContract {
    interface View extends AbsView {
        void getKZSdkActivitiesApiResponse(ArrayList<ActivityItem> responseList);
        void getKZSdkActivitiesApiThrowable(String tag, Throwable throwable);
    }

    interface Presenter {
        void getKZSdkActivitiesApi(Context context);
    }
}
