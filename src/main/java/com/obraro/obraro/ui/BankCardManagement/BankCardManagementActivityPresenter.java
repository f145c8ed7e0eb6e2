/*
 * Runs the screen's two network calls and reports results to the view. Member info is passed on
 * only on success; errors and completion are ignored. Card removal is chained with a reload of the
 * withdraw bank list, which is cached before the view is called, so the view's own cache read sees
 * the list after removal. Each subscription is added through addDisposable.
 */
package com.obraro.obraro.ui.BankCardManagement;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRemoveBankCardApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawBankListAPI;
import com.obraro.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.object.game.KZGameCache;

public class BankCardManagementActivityPresenter extends AbsPresenter<BankCardManagementActivityContract.View> implements BankCardManagementActivityContract.Presenter {

    @Override
    public void requestGetMemberInfoRx(Context context) {
        addDisposable(new GetKZSdkMemberInfoApi(context).execute()
                .subscribe(result -> getView().requestGetMemberInfoRxResponse(result),
                        throwable -> {
                        },
                        () -> {
                        }));

    }


    @Override
    public void getKZSdkRemoveBankCardApi(Context context, String playerbankid) {
        // A one-element array lets the flatMap lambda pass the removal result to the subscribe
        // lambda, since captured locals must be effectively final.
        final String[] code = {""};
        addDisposable(new GetKZSdkRemoveBankCardApi(context)
                .setWdbankid(playerbankid)
                .execute()
                .flatMap(result -> {
                                code[0] = result;
                                return new GetKZSdkWithdrawBankListAPI(context).execute();
                        }
                ).subscribe(result -> {
                            // Writing the cache before calling the view is required: the view's
                            // response handler reads the card list back from this cache.
                            KZGameCache.Client.putStoredWithdrawInfo(context, result);
                            getView().getKZSdkRemoveBankCardApiResponse(code[0]);
                        },
                        throwable -> getView().getKZSdkRemoveBankCardApiThrowable("RemoveBankCardApi", throwable),
                        () -> {
                        }));

    }

}
