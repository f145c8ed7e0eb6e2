/*
 * Presenter for adding a bank card: it runs the add-card request, then on success fetches the
 * withdraw bank list and hands both results to the view together.
 */
package com.obraro.obraro.ui.AddBankCard;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkAddBankCardApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawBankListAPI;
import com.obraro.obraro.baseclass.AbsPresenter;

public class AddBankCardActivityPresenter extends AbsPresenter<AddBankCardActivityContract.View> implements AddBankCardActivityContract.Presenter{

    @Override
    public void requestAddBankCardRx(GetKZSdkAddBankCardApi api, Context context) {
        // One-element array holds the add-card result so the later subscribe lambda can read it,
        // since captured locals must be effectively final.
        final String[] response = {""};
        // An error in either request goes to requestAddBankCardRxThrowable, and onFinishLoading
        // runs only on completion.
        addDisposable(api.execute()
                .flatMap(message -> {
                    response[0] = message;
                    return new GetKZSdkWithdrawBankListAPI(context).execute();
                })
                .subscribe(response1 -> getView().requestAddBankCardRxResponse(response[0], response1), error -> getView().requestAddBankCardRxThrowable(error),
                        () -> getView().onFinishLoading())
        );

    }
}
