/*
 * Implements the main screen requests. Each method builds a KZ SDK API object, executes it to get
 * a reactive stream, and subscribes with callbacks that forward results, errors and completion to
 * the view. Each subscription is handed to addDisposable. Callbacks call getView() when results
 * arrive, so a view must be attached at that point.
 */
package com.obraro.obraro.ui.fragment.MainFragment;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkActivitiesApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkAllGpBalanceApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkDepositOptionApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkDownloadAppListApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGameAccountListApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGetPlayerEWalletCardApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGetWithdrawEWalletApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawBankListAPI;
import com.obraro.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.object.game.KZGamePlatform;

import io.reactivex.disposables.Disposable;

public class MainFragmentPresenter extends AbsPresenter<MainFragmentContract.View> implements MainFragmentContract.Presenter {

    /**
     * Errors reach the view only as onFinishLoading, the same as completion, so the view never
     * learns that the app list failed.
     */
    public void getKZSdkDownloadAppListApi(Context context, KZGamePlatform kzGamePlatform) {
        addDisposable(new GetKZSdkDownloadAppListApi(context)
                .execute()
                .subscribe(response -> getView().getKZSdkDownloadAppListApiResponse(response, kzGamePlatform)
                        , throwable -> getView().onFinishLoading(), () -> getView().onFinishLoading())
        );
    }

    /**
     * Error toasts are suppressed and failures are only printed, so the view receives only
     * successful activity lists.
     */
    public void requestGetActivityApi(final Context context) {
        addDisposable(new GetKZSdkActivitiesApi(context)
                .suppressErrorToast(true)
                .execute()
                .subscribe(
                        (aResponse) -> {
                            getView().requestGetActivityApiResponse(aResponse);
                        },
                        Throwable::printStackTrace
                ));
    }

    /**
     * Runs three calls in sequence: bank list, then player e-wallet cards, then the e-wallet
     * withdraw info in the "inr" currency. Each step starts only after the previous one emits. A
     * failure at any step skips the rest and goes to getBankCardListRxThrowable, but any cache
     * writes already made stay in place.
     */
    public void callKZSdkWithdrawBankListAPI(final Context context) {
        addDisposable(new GetKZSdkWithdrawBankListAPI(context)
                .execute()
                .flatMap(withdrawInfo -> new GetKZSdkGetPlayerEWalletCardApi(context)
                        .execute()
                        .map(playerEWallets -> {
                            KZGameCache.Client.putStoredEWalletCard(context, playerEWallets);
                            return withdrawInfo;
                        }))
                .flatMap(withdrawInfo -> {
                    // The withdraw info is cached only after the cards, and before the final call
                    // is made.
                    KZGameCache.Client.putStoredWithdrawInfo(context, withdrawInfo);
                    return new GetKZSdkGetWithdrawEWalletApi(context)
                            .setCurrency("inr")
                            .execute();
                })
                .subscribe(
                        response -> {
                            getView().getBankCardListRxResponse(response);
                        },
                        throwable -> {
                            getView().getBankCardListRxThrowable(throwable);
                        },
                        () -> {
                            getView().onFinishLoading();
                        }));
    }

    public void callKZSdkGameAccountListApi(final Context context) {
        addDisposable(new GetKZSdkGameAccountListApi(context)
                .execute()
                .subscribe(
                        response -> {
                            getView().getGamePlatformAccountListRxResponse(response);
                        },
                        throwable -> {
                            getView().getGamePlatformAccountListRxThrowable(throwable);
                        },
                        () -> {
                            getView().onFinishLoading();
                        }));
    }

    /**
     * Loading starts when the subscription begins. Errors and completion both end it, but the
     * response callback itself does not, so a successful result relies on the completion callback.
     */
    public void callKZSdkDepositOptionApi(final Context context) {
        addDisposable(new GetKZSdkDepositOptionApi(context)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .subscribe(
                        (response) -> {
                            getView().getDepositOptionRxResponse(response);
                        },
                        (e) -> {
                            getView().onFinishLoading();
                            e.printStackTrace();
                        },
                        () -> getView().onFinishLoading()
                )
        );
    }

    /**
     * Errors are suppressed inside the API object but still reach the view through the throwable
     * callback. Completion does nothing, so the view ends any progress in its own callbacks.
     */
    public void getKZSdkAllGpBalanceApi(Context context, boolean showProgress) {
        Disposable disposable = new GetKZSdkAllGpBalanceApi(context)
                .suppressError(true)
                .execute()
                .subscribe(
                        response -> {
                            getView().getKZSdkAllGpBalanceApiResponse(response, showProgress);
                        },
                        throwable -> {
                            getView().getKZSdkAllGpBalanceApiThrowable("getGpBalanceApi", throwable, showProgress);
                        }, () -> {
        });
        addDisposable(disposable);
    }
}
