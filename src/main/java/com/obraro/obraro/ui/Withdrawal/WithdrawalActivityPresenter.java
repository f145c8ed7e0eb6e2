/*
 * Runs the withdrawal screen's server requests as RxJava chains and reports each result to the
 * attached view. The transfer-back methods first run the transfer-back request, then reload member
 * info into KZApplication's main page info, submit the withdrawal, and finally fetch the
 * withdrawal bank list. The plain submit methods skip the first two steps. Every chain is passed
 * to addDisposable, so the base presenter holds its subscription. The main page info on
 * KZApplication is state shared with the rest of the app, and several chains here overwrite it.
 */
package com.obraro.obraro.ui.Withdrawal;

import android.content.Context;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGetWithdrawFieldsApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitEWalletWithdrawApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitWithdrawApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkTransferToGameApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkUpdatePanAPI;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawBankListAPI;
import com.obraro.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.object.MainPageInfo;
import com.obraro.obraro.object.game.KZGameCache;
import com.renvara.entity.MemberInfo;

import io.reactivex.functions.Function;

import javax.inject.Inject;

public class WithdrawalActivityPresenter extends AbsPresenter<WithdrawalActivityContract.View> implements  WithdrawalActivityContract.Presenter {

    /**
     * Takes no arguments, so it can be built by injection; every request method calls getView(),
     * so a view must be attached through AbsPresenter before any of them runs.
     */
    @Inject
    public WithdrawalActivityPresenter() {
        super();
    }

    @Override
    public void transferBackBeforeBankWithdraw(final Context context, final GetKZSdkSubmitWithdrawApi withdrawApi) {
        GetKZSdkTransferToGameApi.TransferBackMode transferBackMode = new GetKZSdkTransferToGameApi.TransferBackMode(context);
        // doOnSubscribe shows loading as soon as the chain is subscribed, before the first request
        // goes out. onFinishLoading is called only on completion, so on an error the view receives
        // only the throwable callback.
        addDisposable(transferBackMode.execute().doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(balance -> new GetKZSdkMemberInfoApi(context).execute())
                .map(new Function<MemberInfo, MemberInfo>() {
                    @Override
                    public MemberInfo apply(MemberInfo memberInfo) throws Exception {
                        // Stores the refreshed member info before the withdrawal is submitted, so
                        // readers of KZApplication.getMainPageInfo() see it even if the withdrawal
                        // later fails.
                        KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
                        return memberInfo;
                    }
                }).flatMap(memberInfo -> withdrawApi.execute()).flatMap(withdrawInfoEntityApiResponse -> new GetKZSdkWithdrawBankListAPI(context).execute())
                .subscribe(withdrawBankEntityApiResponse -> {
                            // The view receives the bank list response, not the withdrawal
                            // response; the submit result is only used to trigger the bank list
                            // request.
                            getView().requestSubmitWithdrawRxResponse(withdrawBankEntityApiResponse);
                        },
                        throwable -> {
                            getView().requestSubmitWithdrawRxThrowable(throwable);
                        },
                        () -> {
                            getView().onFinishLoading();
                        }));
    }



    @Override
    public void transferBackBeforeEWalletWithdraw(final Context context, final GetKZSdkSubmitEWalletWithdrawApi withdrawApi) {
        GetKZSdkTransferToGameApi.TransferBackMode transferBackMode = new GetKZSdkTransferToGameApi.TransferBackMode(context);
        addDisposable(transferBackMode.execute().doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(balance -> new GetKZSdkMemberInfoApi(context).execute())
                .map(new Function<MemberInfo, MemberInfo>() {
                    @Override
                    public MemberInfo apply(MemberInfo memberInfo) throws Exception {
                        KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
                        return memberInfo;
                    }
                }).flatMap(memberInfo -> withdrawApi.execute()).flatMap(withdrawInfoEntityApiResponse -> new GetKZSdkWithdrawBankListAPI(context).execute())
                .subscribe(withdrawBankEntityApiResponse -> {
                            getView().requestSubmitWithdrawRxResponse(withdrawBankEntityApiResponse);
                        },
                        throwable -> {
                            getView().requestSubmitWithdrawRxThrowable(throwable);
                        },
                        () -> {
                            getView().onFinishLoading();
                        }));
    }

    @Override
    public void requestSubmitEWalletWithdrawRx(final Context context, GetKZSdkSubmitEWalletWithdrawApi withdrawApi) {
        addDisposable(withdrawApi.execute().doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(withdrawInfoEntityApiResponse -> new GetKZSdkWithdrawBankListAPI(context).execute())
                .subscribe(withdrawBankEntityApiResponse -> {
                            getView().requestSubmitWithdrawRxResponse(withdrawBankEntityApiResponse);
                        },
                        throwable -> {
                            getView().requestSubmitWithdrawRxThrowable(throwable);
                        },
                        () -> {
                            getView().onFinishLoading();
                        }));
    }

    @Override
    public void requestSubmitBankWithdrawRx(final Context context, GetKZSdkSubmitWithdrawApi withdrawApi) {
        addDisposable(withdrawApi.execute().doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(withdrawInfoEntityApiResponse -> new GetKZSdkWithdrawBankListAPI(context).execute())
                .subscribe(withdrawBankEntityApiResponse -> {
                            getView().requestSubmitWithdrawRxResponse(withdrawBankEntityApiResponse);
                        },
                        throwable -> {
                            getView().requestSubmitWithdrawRxThrowable(throwable);
                        },
                        () -> {
                            getView().onFinishLoading();
                        }));
    }

    @Override
    public void requestWithdrawFieldRx(final Context context, String ppid) {
        addDisposable(new GetKZSdkGetWithdrawFieldsApi(context).setPpid(ppid).execute().doOnSubscribe(disposable -> getView().onLoading())
                .subscribe(withdrawBankEntityApiResponse -> {
                            getView().requestWithdrawFieldResponse(withdrawBankEntityApiResponse);
                        },
                        throwable -> {
                            getView().requestWithdrawFieldThrowable(throwable);
                        },
                        () -> {
                            getView().onFinishLoading();
                        }));
    }

    @Override
    public void oneClickRecycling(final Context context) {
        GetKZSdkTransferToGameApi.TransferBackMode transferBackMode = new GetKZSdkTransferToGameApi.TransferBackMode(context);
        addDisposable(transferBackMode.execute().doOnSubscribe(disposable -> getView().oneClickRecyclingOnSubscribe(disposable))
                .flatMap(balance -> new GetKZSdkMemberInfoApi(context).execute())
                .map(new Function<MemberInfo, MemberInfo>() {
                    @Override
                    public MemberInfo apply(MemberInfo memberInfo) throws Exception {
                        KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
                        return memberInfo;
                    }
                }).subscribe(memberInfo -> getView().oneClickRecyclingResponse(), throwable -> getView().oneClickRecyclingThrowable(throwable), () -> getView().oneClickRecyclingOnComplete()));
    }

    @Override
    public void getKZSdkUpdatePanApiRx(Context context, String pan) {
        // A one-element array lets the flatMap lambda record the update result, because a local
        // variable captured by a lambda must be effectively final. The value is read only after
        // member info arrives.
        String[] updatePanStatus = {""};
        addDisposable(new GetKZSdkUpdatePanAPI(context).setPan(pan).execute()
                .flatMap(updatePan -> {
                    updatePanStatus[0] = updatePan;
                    return new GetKZSdkMemberInfoApi(context).execute();
                })
                .subscribe(
                        memberInfo -> {
                            // Replaces the whole MainPageInfo with a new instance instead of
                            // calling setMemberInfo as the other chains do. It then persists that
                            // info through KZGameCache so the stored copy matches.
                            KZApplication.setMainPageInfo(MainPageInfo.newInstance(memberInfo));
                            KZGameCache.User.putMemberInfo(context, KZApplication.getMainPageInfo());
                            // Passes the view the string returned by the update request, not the
                            // member info; an error in either request instead reaches the
                            // throwable callback tagged "UpdatePanDepositList".
                            getView().getKZSdkUpdatePanApiRxResponse(updatePanStatus[0]);
                        },
                        throwable -> getView().getKZSdkUpdatePanApiRxThrowable("UpdatePanDepositList", throwable),
                        () -> getView().onFinishLoading()
                )
        );
    }
}
