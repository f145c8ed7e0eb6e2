/*
 * Fetches, cancels and redeems a postpaid bonus through three API objects, and passes each result
 * or error to the attached view. Each method builds its API object, sets the dno where the call
 * needs one, and subscribes to the stream from execute(). The subscription goes to addDisposable
 * so the base presenter keeps hold of it. Errors reach the view with a string tag as the first
 * argument.
 */
package com.obraro.obraro.ui.PromotionPostpaidBonus;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkCancelPostpaidBonusApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGetPostpaidBonusApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRedeemPostpaidBonusApi;
import com.obraro.obraro.baseclass.AbsPresenter;

public class PromotionPostpaidBonusPresenter extends AbsPresenter<PromotionPostpaidBonusContract.View> implements PromotionPostpaidBonusContract.Presenter {

    @Override
    public void getKZSdkGetPostpaidBonusApi(Context context) {
        // The fetch call takes only the context, so no dno is set here.
        addDisposable(new GetKZSdkGetPostpaidBonusApi(context).execute().subscribe(response -> {
            getView().getKZSdkGetPostpaidBonusApiResponse(response);
        }, throwable -> {
            getView().getKZSdkGetPostpaidBonusApiThrowable("GetPostPaidBonusApi", throwable);
        }, () -> {
            // onComplete
        }));
    }

    @Override
    public void getKZSdkCancelPostpaidBonusApi(Context context, String dno) {
        GetKZSdkCancelPostpaidBonusApi api = new GetKZSdkCancelPostpaidBonusApi(context);
        // The dno is set before execute() so it is in place when the request is run.
        api.setDno(dno);

        // The completion handler does nothing, so the view only learns the outcome through the
        // response or error callback.
        addDisposable(api.execute().subscribe(response -> {
            getView().getKZSdkCancelPostpaidBonusApiResponse(response);
        }, throwable -> {
            getView().getKZSdkCancelPostpaidBonusApiThrowable("GetCancelPostpaidBonusApi", throwable);
        }, () -> {
            // onComplete
        }));
    }

    @Override
    public void getKZSdkRedeemPostpaidBonusApi(Context context, String dno) {
        GetKZSdkRedeemPostpaidBonusApi api = new GetKZSdkRedeemPostpaidBonusApi(context);
        api.setDno(dno);

        addDisposable(api.execute().subscribe(response -> {
            getView().getKZSdkRedeemPostpaidBonusApiResponse(response);
        }, throwable -> {
            getView().getKZSdkRedeemPostpaidBonusApiThrowable("GetCancelPostpaidBonusApi", throwable);
        }, () -> {
            // onComplete
        }));
    }

}
