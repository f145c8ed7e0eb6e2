/*
 * Presenter for the add e-wallet screen; both requests show loading on subscribe, register their
 * subscription through addDisposable, and report results to the view. After a successful add it
 * refreshes the player's stored e-wallet card in KZGameCache before telling the view.
 */
package com.obraro.obraro.ui.AddEWallet;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkAddEWalletBankCardApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGetPlayerEWalletCardApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGetWithdrawFieldsApi;
import com.obraro.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.object.game.KZGameCache;
import com.renvara.entity.WithdrawField;

import java.util.ArrayList;

import javax.inject.Inject;

public class AddEWalletPresenter extends AbsPresenter<AddEWalletContract.View> implements AddEWalletContract.Presenter {

    @Inject
    public AddEWalletPresenter() {
    }

    @Override
    public void requestAddEWalletRx(Context context, String bid, ArrayList<WithdrawField> withdrawField) {
        // The stored card is refreshed before the view hears of success, and the add response is
        // passed on unchanged; a failure in either call goes to requestAddEWalletThrowable
        // instead.
        addDisposable(new GetKZSdkAddEWalletBankCardApi(context).setBid(bid).setWithdrawFieldList(withdrawField).execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(response -> new GetKZSdkGetPlayerEWalletCardApi(context).execute()
                        .map(card -> {
                            KZGameCache.Client.putStoredEWalletCard(context, card);
                            return response;
                        }))
                .subscribe(response -> getView().requestAddEWalletResponse(response), error -> getView().requestAddEWalletThrowable(error),
                        () -> getView().onFinishLoading())
        );
    }

    @Override
    public void requestWithdrawFieldRx(Context context, String ppid) {
        // The fetched fields go straight to the view, which rebuilds its form from them.
        addDisposable(new GetKZSdkGetWithdrawFieldsApi(context).setPpid(ppid).execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .subscribe(response -> getView().requestWithdrawFieldResponse(response), error -> getView().requestWithdrawFieldThrowable(error),
                        () -> getView().onFinishLoading())
        );
    }
}
