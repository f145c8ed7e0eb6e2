/*
 * Carries out each contract request by building a request or taking one from the caller, calling
 * execute(), and subscribing to the result. Each emitted value goes to the matching success method
 * on the view, and each error goes to the matching failure method with a fixed tag. Every
 * subscription is handed to addDisposable from AbsPresenter. Results reach the view through
 * getView(), which is looked up when the callback runs, not when the request starts.
 */
package com.obraro.obraro.ui.fragment.ManualAccountTransferFragment;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkAllGpBalanceApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkTransferGameToGameApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkTransferToGameApi;
import com.obraro.obraro.baseclass.AbsPresenter;

public class ManualAccountTransferFragmentPresenter extends AbsPresenter<ManualAccountTransferFragmentContract.View>
        implements ManualAccountTransferFragmentContract.Presenter {

    @Override
    public void getKZSdkTransferToGameApi(Context context, String accountId, String balance) {
        // The completion handler is empty, so only the emitted value and any error reach the view.
        addDisposable(
                new GetKZSdkTransferToGameApi.TransferToMode(context, accountId, balance).execute()
                .subscribe(response -> getView().getKZSdkTransferToGameApiResponse(response),
                        throwable -> getView().getKZSdkTransferToGameApiThrowable("transferToGameApi", throwable),
                        () -> {})
        );
    }

    @Override
    public void getKZSdkMemberInfoApi(Context context) {
        // Unlike the other three requests, this subscription passes no completion handler, so only
        // the value and error paths are wired.
        addDisposable(
                new GetKZSdkMemberInfoApi(context).execute()
                        .subscribe(response -> getView().getKZSdkMemberInfoApiResponse(response), throwable ->
                                getView().getKZSdkMemberInfoApiThrowable("memberInfoApi", throwable))
        );
    }

    @Override
    public void getKZSdkTransferGameToGameApi(Context context, GetKZSdkTransferGameToGameApi getKZSdkTransferGameToGameApi) {
        // The request object comes from the caller, and suppressError(true) is applied to it here,
        // right before execute().
        addDisposable(
                getKZSdkTransferGameToGameApi
                        .suppressError(true)
                        .execute()
                        .subscribe(response -> getView().getKZSdkTransferGameToGameApiResponse(response),
                                throwable -> getView().getKZSdkTransferGameToGameApiThrowable("TransferGameToGameApi", throwable),
                                () -> {})
        );
    }

    @Override
    public void getKZSdkAllGpBalanceApi(Context context) {
        // Tags differ in case and wording from request to request (for example "getGpBalanceApi"
        // here and "TransferGameToGameApi" above), so a view that branches on a tag must match the
        // exact string.
        addDisposable(
                new GetKZSdkAllGpBalanceApi(context)
                        .suppressError(true)
                        .execute()
                        .subscribe(response -> getView().getKZSdkAllGpBalanceApiResponse(response),
                                throwable -> getView().getKZSdkAllGpBalanceApiThrowable("getGpBalanceApi", throwable),
                                () -> {})
        );
    }
}
