/*
 * Runs the one-click transfer requests as RxJava chains and reports each outcome to the attached
 * view. Each chain first does its action, then fetches member info and stores it in the
 * application-wide main page info, then fetches balances and hands the resulting map to the view.
 * Every subscription is registered through addDisposable.
 */
package com.obraro.obraro.ui.fragment.OneClickAccountTransferFragment;

import android.content.Context;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkAllGpBalanceApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGpsBalanceApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkTransferToGameApi;
import com.obraro.obraro.baseclass.AbsPresenter;
import com.renvara.entity.gameplatform.GamePlatformAccount;

import java.util.ArrayList;

public class OneClickAccountTransferFragmentPresenter extends AbsPresenter<OneClickAccountTransferFragmentContract.View>
        implements OneClickAccountTransferFragmentContract.Presenter {

    @Override
    public void requestAllPlatformBalanceApi(Context context) {
        // Member info is fetched first, and the all-platform balance only after that succeeds. An
        // error in either step ends the chain and goes to the Throwable callback with the same
        // tag.
        addDisposable(new GetKZSdkMemberInfoApi(context)
                .execute()
                .flatMap(memberInfo -> {
                    // Stored before the balance request, so the cached member info is updated even
                    // if the balance call then fails.
                    KZApplication.getMainPageInfo().setMemberInfo(memberInfo);

                    return new GetKZSdkAllGpBalanceApi(context).suppressErrorToast(true).execute();
                })
                .subscribe(
                        balanceMap -> getView().requestAllPlatformBalanceApiResponse(balanceMap),
                        throwable -> getView().requestAllPlatformBalanceApiThrowable(
                                "requestAllPlatformBalanceApi", throwable
                        ),
                        () -> {}
                )
        );
    }

    @Override
    public void oneClickTransferMainBalanceToGamePlatformApi(Context context, String gpAccountId, String transferAmount) {
        // Steps run in order: transfer, member info, then the balance of the target platform only.
        // An error from any step first reaches doOnError, which calls the First callback, and then
        // the subscriber's error handler, which calls the Second callback, so the view hears of
        // one failure twice with two different tags.
        addDisposable(new GetKZSdkTransferToGameApi.TransferToMode(context, gpAccountId, transferAmount)
                .execute()
                .flatMap(unused -> new GetKZSdkMemberInfoApi(context).execute())
                .flatMap(memberInfo -> {
                    KZApplication.getMainPageInfo().setMemberInfo(memberInfo);

                    return new GetKZSdkGpsBalanceApi(context)
                            .addGpAccountId(gpAccountId)
                            .suppressErrorToast(true)
                            .execute();
                })
                .doOnError(throwable -> getView().oneClickTransferMainBalanceToGamePlatformApiFirstThrowable(
                        "oneClickTransferMainBalanceToGamePlatformApiFirst", throwable
                ))
                .subscribe(
                        balanceMap -> getView().oneClickTransferMainBalanceToGamePlatformApiResponse(balanceMap),
                        throwable -> getView().oneClickTransferMainBalanceToGamePlatformApiSecondThrowable(
                                "oneClickTransferMainBalanceToGamePlatformApiSecond", throwable
                        ),
                        () -> {}
                )
        );
    }

    @Override
    public void oneClickRecyclingApi(Context context, ArrayList<String> transferGpList, GamePlatformAccount gpAccount, boolean transferPlatform) {
        // Runs the TransferBackMode request, then refreshes member info and the balances of the
        // platforms named in transferGpList.
        addDisposable(new GetKZSdkTransferToGameApi.TransferBackMode(context)
                .execute()
                .flatMap(unused -> new GetKZSdkMemberInfoApi(context).execute())
                .flatMap(memberInfo -> {
                    KZApplication.getMainPageInfo().setMemberInfo(memberInfo);

                    GetKZSdkGpsBalanceApi getKZSdkGpsBalanceApi = new GetKZSdkGpsBalanceApi(context);
                    // Each id in transferGpList is added in list order; with an empty list no id
                    // is added before the request runs.
                    for (String item : transferGpList) {
                        getKZSdkGpsBalanceApi.addGpAccountId(item);
                    }

                    return getKZSdkGpsBalanceApi.suppressErrorToast(true).execute();
                })
                .subscribe(
                        balanceMap -> {
                            // transferPlatform picks the callback pair for both success and error.
                            // gpAccount is used only on the true path, where it is forwarded
                            // untouched, and both error paths share one tag.
                            if (transferPlatform)
                                getView().oneClickRecyclingApiTransferPlatformResponse(balanceMap, gpAccount);
                            else
                                getView().oneClickRecyclingApiResponse(balanceMap);
                        },
                        throwable -> {
                            if (transferPlatform)
                                getView().oneClickRecyclingApiTransferPlatformThrowable(
                                        "oneRecyclingClickApi", throwable
                                );
                            else
                                getView().oneClickRecyclingApiThrowable(
                                        "oneRecyclingClickApi", throwable
                                );
                        },
                        () -> {}
                )
        );
    }
}
