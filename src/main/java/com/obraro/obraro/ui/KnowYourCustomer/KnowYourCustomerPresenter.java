/*
 * Sends the KYC submission with the type and both images, then reports the result or error to the
 * view on the main thread.
 */
package com.obraro.obraro.ui.KnowYourCustomer;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitKycApi;
import com.obraro.obraro.baseclass.AbsPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class KnowYourCustomerPresenter extends AbsPresenter<KnowYourCustomerContract.View> implements KnowYourCustomerContract.Presenter {

    @Override
    public void getKZSdkSubmitKycApi(Context context, String kycType, String image1, String image2) {
        // The subscription is handed to addDisposable, and observeOn makes both view callbacks run
        // on the main thread.
        addDisposable(new GetKZSdkSubmitKycApi(context)
                .setKycType(kycType)
                .setImage1(image1)
                .setImage2(image2)
                .execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The result string is passed on unchanged; the activity treats an empty
                    // string as plain success.
                    getView().getKZSdkSubmitKycApiResponse(result);
                }, throwable -> {
                    getView().getKZSdkSubmitKycApiThrowable("submitKycApi", throwable);
                }, () -> {
                }));
    }
}
