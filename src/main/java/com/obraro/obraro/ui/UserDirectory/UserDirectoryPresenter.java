/*
 * Loads deposit options, game platform accounts and withdrawal data from the remote API and hands
 * each result or error to the attached view. Each request is an RxJava Observable whose
 * subscription goes to addDisposable. Success reaches a view response method, and failure reaches
 * a throwable method with a fixed tag string. Along the way, results are written into
 * KZGameCache.Client, and each entry is written only once the steps before it have succeeded.
 */
package com.obraro.obraro.ui.UserDirectory;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkDepositOptionApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGameAccountListApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGetPlayerEWalletCardApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGetWithdrawEWalletApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawBankListAPI;
import com.obraro.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.object.game.KZGameCache;
import com.renvara.entity.gameplatform.GamePlatformAccount;
import com.renvara.entity.EWalletCard;
import com.renvara.entity.WithdrawEWalletInfo;
import com.renvara.entity.WithdrawInfo;
import com.renvara.entity.deposit.DepositOption;

import java.util.ArrayList;
import java.util.HashSet;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Every completion Action here is empty, so only the next and error callbacks reach the view.
 */
public class UserDirectoryPresenter extends AbsPresenter<UserDirectoryContract.View> implements UserDirectoryContract.Presenter {
    @Override
    public void getKZSdkDepositOptionApi(final Context context) {
        addDisposable(new GetKZSdkDepositOptionApi(context).execute().subscribe(new Consumer<DepositOption>() {
            @Override
            public void accept(DepositOption depositOption) throws Exception {
                getView().getKZSdkDepositOptionApiResponse(depositOption);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The tag string tells the view which request failed.
                getView().getKZSdkDepositOptionApiThrowable("getDepositOption", throwable);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        }));
    }

    @Override
    public void getKZSdkGameAccountListApi(final Context context, final boolean showDialog) {
        addDisposable(new GetKZSdkGameAccountListApi(context).execute().subscribe(new Consumer<ArrayList<GamePlatformAccount>>() {
            @Override
            public void accept(ArrayList<GamePlatformAccount> gamePlatformAccounts) throws Exception {
                // A shallow copy goes to the cache, so the cache and the view hold different list
                // objects. The cache is written before the view is called, so a view that reads
                // the cache in its response sees the new accounts.
                KZGameCache.Client.putStoredGamePlatformAccounts(context, new ArrayList<>(gamePlatformAccounts));

                getView().getKZSdkGameAccountListResponse(gamePlatformAccounts, showDialog);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                getView().getKZSdkGameAccountListThrowable("getGameAccountList", throwable);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        }));
    }

    @Override
    public void getKZSdkWithdrawBankListAPI(final Context context, final boolean refresh) {
        // Runs three requests in sequence: bank list, then player e-wallet cards, then e-wallet
        // withdraw info. A failure at any step skips the rest and reaches the single error handler
        // below with the tag getWithdrawBankList.
        addDisposable(new GetKZSdkWithdrawBankListAPI(context).execute()
                .flatMap(new Function<WithdrawInfo, Observable<WithdrawInfo>>() {
                    @Override
                    public Observable<WithdrawInfo> apply(final WithdrawInfo withdrawInfo) throws Exception {
                        // Cache the e-wallet cards, then pass the withdraw info on
                        return new GetKZSdkGetPlayerEWalletCardApi(context).execute()
                                .map(new Function<ArrayList<EWalletCard>, WithdrawInfo>() {
                                    @Override
                                    public WithdrawInfo apply(ArrayList<EWalletCard> playerEWalletCardList) throws Exception {
                                        KZGameCache.Client.putStoredEWalletCard(context, playerEWalletCardList);
                                        // Returns the outer bank-list result rather than the
                                        // cards, so the next step still receives the WithdrawInfo.
                                        // If the card request emits more than once, this same
                                        // object is emitted each time.
                                        return withdrawInfo;
                                    }
                                });
                    }
                })
                .flatMap(new Function<WithdrawInfo, Observable<WithdrawEWalletInfo>>() {
                    @Override
                    public Observable<WithdrawEWalletInfo> apply(WithdrawInfo withdrawInfo) throws Exception {
                        // The withdraw info is cached only here, after the card request has
                        // succeeded, so a card failure leaves the stored withdraw info unchanged.
                        KZGameCache.Client.putStoredWithdrawInfo(context, withdrawInfo);
                        // The currency is fixed to inr. Only this last result reaches the view;
                        // the earlier two are kept in the cache alone.
                        return new GetKZSdkGetWithdrawEWalletApi(context).setCurrency("inr").execute();
                    }
                })
                .subscribe(new Consumer<WithdrawEWalletInfo>() {
                    @Override
                    public void accept(WithdrawEWalletInfo withdrawEWalletInfo) throws Exception {
                        getView().getKZSdkWithdrawBankListApiResponse(withdrawEWalletInfo, refresh);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().getKZSdkWithdrawBankListApiThrowable("getWithdrawBankList", throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }));
    }
}
