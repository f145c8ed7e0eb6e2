/*
 * Fetches deposit options with GetKZSdkDepositOptionApi and hands each result to the view, showing
 * loading on subscription and ending it on error or completion.
 */
package com.obraro.obraro.ui.ThankYouNewPlayer;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkDepositOptionApi;
import com.obraro.obraro.baseclass.AbsPresenter;

public class ThankYouNewPlayerPresenter extends AbsPresenter<ThankYouNewPlayerContract.View> implements ThankYouNewPlayerContract.Presenter {


    @Override
    public void callKZSdkDepositOptionApi(Context context) {
        addDisposable(new GetKZSdkDepositOptionApi(context).execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .subscribe(
                        res -> getView().getDepositOptionRxResponse(res),
                        throwable -> {
                            // Errors are only printed, not passed to the view, which just leaves
                            // its loading state.
                            getView().onFinishLoading();
                            throwable.printStackTrace();
                        },
                        () -> getView().onFinishLoading()));
    }

}
