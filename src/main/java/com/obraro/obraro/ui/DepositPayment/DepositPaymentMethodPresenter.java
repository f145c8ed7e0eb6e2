/*
 * Presenter that loads deposit options for the payment method screen. It shows loading when the
 * request is subscribed, sends the result or error to the view and hides loading only on
 * completion. It has no @Inject constructor.
 */
package com.obraro.obraro.ui.DepositPayment;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkDepositOptionApi;
import com.obraro.obraro.baseclass.AbsPresenter;

public class DepositPaymentMethodPresenter extends AbsPresenter<DepositPaymentMethodContract.View>
        implements DepositPaymentMethodContract.Presenter {

    @Override
    public void requestGetDepositOptionRx(Context context) {
        // The subscription goes to addDisposable so the base presenter tracks it. If an error
        // occurs, the view's throwable callback runs without onFinishLoading.
        addDisposable(new GetKZSdkDepositOptionApi(context).execute()
                .doOnSubscribe(disposable -> { getView().onLoading(); })
                .subscribe(depositOption -> { getView().requestGetDepositOptionRxResponse(depositOption); },
                        throwable -> { getView().requestGetDepositOptionRxThrowable(throwable); },
                        () -> { getView().onFinishLoading(); }));
    }
}
