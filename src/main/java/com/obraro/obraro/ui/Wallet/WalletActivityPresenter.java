/*
 * Runs the wallet screen's network requests. Each method builds or receives a KZSdk API object,
 * calls execute() to get an Rx stream, subscribes with lambdas that forward the value or error to
 * the matching View callback, and registers the subscription with addDisposable from AbsPresenter.
 * getView() is looked up only when a callback fires. Only the deposit-option and
 * withdraw-bank-list requests call onLoading when subscribed. Most requests end with
 * onFinishLoading on completion, but no error path here calls it. The withdraw bank list request
 * chains three calls and writes two intermediate results into KZGameCache.
 */
package com.obraro.obraro.ui.Wallet;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkAllGpBalanceApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkDepositOptionApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGameAccountListApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGetPlayerEWalletCardApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGetWithdrawEWalletApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGpsBalanceApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkTransferToGameApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawBankListAPI;
import com.obraro.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.object.game.KZGameCache;

public class WalletActivityPresenter extends AbsPresenter<WalletActivityContract.View> implements WalletActivityContract.Presenter {


    @Override
    public void requestGetDepositOptionRx(Context context) {
        // doOnSubscribe shows loading as soon as the request starts, and the completion lambda
        // clears it. If the request fails, only requestGetDepositOptionRxThrowable runs, so
        // loading is not cleared by this chain.
        addDisposable(new GetKZSdkDepositOptionApi(context)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .subscribe(
                        depositOption -> getView().requestGetDepositOptionRxResponse(depositOption),
                        throwable -> getView().requestGetDepositOptionRxThrowable(throwable),
                        () -> getView().onFinishLoading()));
    }

    @Override
    public void requestGamePlatformAccountListRx(Context context, GetKZSdkGameAccountListApi getKZSdkGameAccountListApi) {
        // Runs the caller-built API object as given. It never calls onLoading, yet it still calls
        // onFinishLoading on completion.
        addDisposable(getKZSdkGameAccountListApi
                .execute()
                .subscribe(
                        gamePlatformAccounts -> getView().requestGamePlatformAccountListRxResponse(gamePlatformAccounts),
                        throwable -> getView().requestGamePlatformAccountListRxThrowable(throwable),
                        () -> getView().onFinishLoading()));
    }

    @Override
    public void getAllGpBalanceRx(Context context) {
        // Sends the same request as getGamePlatformBalanceRx, but reports to the getAllGpBalanceRx
        // callbacks and calls onFinishLoading when complete.
        addDisposable(new GetKZSdkAllGpBalanceApi(context)
                .suppressError(true)
                .execute()
                .subscribe(
                        balances -> getView().getAllGpBalanceRxResponse(balances),
                        throwable -> getView().getAllGpBalanceRxThrowable(throwable),
                        () -> getView().onFinishLoading()));
    }

    @Override
    public void oneClickRecycling(Context context) {
        // The transfer's response value is ignored. Completion goes to oneClickRecyclingOnComplete
        // instead of onFinishLoading.
        addDisposable(new GetKZSdkTransferToGameApi.TransferBackMode(context)
                .execute()
                .subscribe(
                        response -> getView().oneClickRecyclingResponse(),
                        throwable -> getView().oneClickRecyclingThrowable(throwable),
                        () -> getView().oneClickRecyclingOnComplete()));
    }

    @Override
    public void requestGetMemberInfoRx(Context context, boolean updateAffectBalance) {
        // updateAffectBalance is captured by the success lambda and passed through to the view
        // untouched.
        addDisposable(new GetKZSdkMemberInfoApi(context)
                .execute()
                .subscribe(
                        memberInfo -> getView().requestGetMemberInfoRxResponse(memberInfo, updateAffectBalance),
                        throwable -> getView().requestGetMemberInfoRxThrowable(throwable),
                        () -> getView().onFinishLoading()));
    }

    @Override
    public void getGpsBalanceRx(Context context, GetKZSdkGpsBalanceApi getKZSdkGpsBalanceApi) {
        // Uses the caller-supplied API, so whatever that object was configured with decides what
        // is fetched.
        addDisposable(getKZSdkGpsBalanceApi.execute()
                            .subscribe(
                                    gpsBalanceResponse -> getView().getGpsBalanceRxResponse(gpsBalanceResponse),
                                    throwable -> getView().getGpsBalanceRxThrowable(throwable),
                                    () -> getView().onFinishLoading()));
    }

    @Override
    public void getGamePlatformsAccountsRx(Context context, GetKZSdkGameAccountListApi getKZSdkGameAccountListApi) {
        // Has no completion lambda, so onFinishLoading is never triggered here. The API type
        // matches requestGamePlatformAccountListRx, but results go to different view callbacks.
        addDisposable(getKZSdkGameAccountListApi.execute()
                .subscribe(
                        gamePlatformAccounts -> getView().getGamePlatformsAccountsRxResponse(gamePlatformAccounts),
                        throwable -> getView().getGamePlatformsAccountsRxThrowable(throwable)));
    }

    @Override
    public void getGamePlatformBalanceRx(Context context) {
        // Same request and suppressError(true) setting as getAllGpBalanceRx, but with no
        // completion handler, so loading is left untouched.
        addDisposable(new GetKZSdkAllGpBalanceApi(context)
                .suppressError(true)
                .execute()
                .subscribe(
                        balances -> getView().getGamePlatformBalanceRxResponse(balances),

                        throwable -> getView().getGamePlatformBalanceRxThrowable(throwable)
                ));
    }

    @Override
    public void getMemberInfoBalanceRx(Context context) {
        // Same member-info request as requestGetMemberInfoRx, but it carries no flag and reports
        // to the balance-specific callbacks.
        addDisposable(new GetKZSdkMemberInfoApi(context)
                .execute()
                .subscribe(
                        memberInfo -> getView().getMemberInfoBalanceRxResponse( memberInfo),
                        throwable -> getView().getMemberInfoBalanceRxThrowable(throwable),
                        () -> getView().onFinishLoading()));
    }


    @Override
    public void callKZSdkWithdrawBankListAPI(Context context) {
        // Chains three calls: fetch the withdraw bank list, then fetch and cache the player's
        // e-wallet card, then cache the bank list and fetch the withdraw e-wallet info. Only the
        // last result reaches the view. A failure at any step skips the later steps and goes to
        // getBankCardListRxThrowable.
        addDisposable(new GetKZSdkWithdrawBankListAPI(context)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(withdrawInfo -> new GetKZSdkGetPlayerEWalletCardApi(context)
                        .execute()
                        .map(withdrawEWalletInfo -> {
                            // The card is cached as a side effect inside map, so it is stored
                            // before the bank list is cached and before the final request starts.
                            KZGameCache.Client.putStoredEWalletCard(context, withdrawEWalletInfo);
                            // Returns the outer withdrawInfo, not the card, so the next flatMap
                            // still receives the bank list result.
                            return withdrawInfo;
                        }))
                .flatMap(withdrawInfo -> {
                    // Runs only after the card step succeeded. If the card fetch fails, neither
                    // the card nor the bank list is cached.
                    KZGameCache.Client.putStoredWithdrawInfo(context, withdrawInfo);
                    // The currency passed to this request is always "inr".
                    return new GetKZSdkGetWithdrawEWalletApi(context)
                            .setCurrency("inr")
                            .execute();
                })
                .subscribe(
                        withdrawEWalletInfo ->  getView().getBankCardListRxResponse(withdrawEWalletInfo),
                        throwable -> getView().getBankCardListRxThrowable(throwable),
                        () -> getView().onFinishLoading()));
    }
}
