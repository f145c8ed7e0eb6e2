/*
 * Sends the promotion detail screen's two server calls to its view. Each uses the activity id of
 * the given ActivityInfo, runs the request, and passes the subscription to addDisposable. Results
 * and errors go to the view's matching callbacks, each error tagged with a fixed operation label.
 * The activityInfo passed in must be non-null, because getActId is called on it when the request
 * is built.
 */
package com.obraro.obraro.ui.PromotionDetail;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkActivityContentApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkApplyActivityApi;
import com.obraro.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.object.ActivityInfo;

public class PromotionDetailPresenter extends AbsPresenter<PromotionDetailContract.View> implements PromotionDetailContract.Presenter {

        @Override
        public void getKZSdkActivityContentApi(Context context, ActivityInfo activityInfo) {
                // The content request's String result goes to the view as is.
                addDisposable(
                        new GetKZSdkActivityContentApi(context, activityInfo.getActId())
                                .execute()
                                .subscribe(
                                        response -> getView().getKZSdkActivityContentApiResponse(response),
                                        throwable -> getView().getKZSdkActivityContentApiThrowable("getActivityContent", throwable),
                                        () -> {}
                                )
                );
        }

        @Override
        public void getKZSdkApplyActivityApi(Context context, ActivityInfo activityInfo) {
                // The apply request has the same shape as the content request: the boolean result
                // goes straight to the view, and the completion handler is empty.
                addDisposable(
                        new GetKZSdkApplyActivityApi(context, activityInfo.getActId())
                                .execute()
                                .subscribe(
                                        response -> getView().getKZSdkApplyActivityApiResponse(response),
                                        throwable -> getView().getKZSdkApplyActivityApiThrowable("getApplyActivity", throwable),
                                        () -> {}
                                )
                );
        }
}
