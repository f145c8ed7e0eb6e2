/*
 * Runs the bet-history request supplied by the caller and reports the outcome back to the view on
 * the Android main thread.
 */
package com.obraro.obraro.ui.BetHistoryRecord;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkBetHistoriesApi;
import com.obraro.obraro.baseclass.AbsPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class BetHistoryRecordPresenter extends AbsPresenter<BetHistoryRecordContract.View> implements BetHistoryRecordContract.Presenter {

    @Override
    public void getKZSdkBetHistoriesApi(Context context, GetKZSdkBetHistoriesApi api, boolean refreshPage) {
        // The subscription is registered through addDisposable. refreshPage is echoed back
        // unchanged so the view can tell a refresh from other loads, and completion does nothing.
        addDisposable(api.execute().observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
            getView().getKZSdkBetHistoriesApiResponse(res, refreshPage);
        }, throwable -> {
            getView().getKZSdkBetHistoriesApiThrowable("getBetHistoriesApi", throwable);
        }, () -> {
        }));
    }
}
