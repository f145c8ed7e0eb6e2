/*
 * Runs the activities request on each call and passes the list to the view's response callback, or
 * passes the error with the tag getActivitiesApi to the error callback. The subscription is
 * registered through addDisposable.
 */
package com.obraro.obraro.ui.fragment.PromotionFragment;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkActivitiesApi;
import com.obraro.obraro.baseclass.AbsPresenter;

public class PromotionFragmentPresenter extends AbsPresenter<PromotionFragmentContract.View>
        implements PromotionFragmentContract.Presenter {

    @Override
    public void getKZSdkActivitiesApi(Context context) {
        addDisposable(new GetKZSdkActivitiesApi(context)
                .execute()
                .subscribe(
                        responseList -> getView().getKZSdkActivitiesApiResponse(responseList),
                        throwable -> getView().getKZSdkActivitiesApiThrowable(
                                "getActivitiesApi", throwable
                        ),
                        () -> {}
                ));
    }
}
