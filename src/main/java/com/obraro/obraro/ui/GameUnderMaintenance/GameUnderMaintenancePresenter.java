/*
 * Carries out the contract's three requests as RxJava subscriptions. Each one builds an API
 * object, calls execute(), routes success, error and completion to view callbacks, and hands the
 * subscription to addDisposable. Member info differs: its result is written into application-wide
 * main page info, and only its failure reaches the view.
 */
package com.obraro.obraro.ui.GameUnderMaintenance;

import android.content.Context;
import android.webkit.WebView;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkEnterGameApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkTransferToGameApi;
import com.obraro.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.object.game.KZGamePlatform;
import com.renvara.entity.gameplatform.Playable;

import timber.log.Timber;

public class GameUnderMaintenancePresenter extends AbsPresenter<GameUnderMaintenanceContract.View> implements GameUnderMaintenanceContract.Presenter {

    @Override
    public void callKZSdkEnterGameApi(Context context, Playable playable, KZGamePlatform gamePlatForm, boolean isDemo, String parameter) {
        GetKZSdkEnterGameApi api = new GetKZSdkEnterGameApi(context);
        // A WebView is created only to read its default user-agent string, which is then sent with
        // the enter-game request.
        String userAgent = getWebViewUserAgent(context);
        api.setUserAgent(userAgent);
        api.setPlayable(playable);
        api.setIsDemo(isDemo);
        api.setGameOption(parameter);
        // Both the error and completion paths end with onFinishLoading, so loading is cleared
        // whether or not a URL arrives; the error message is only logged.
        addDisposable(api.execute().subscribe(s ->
                        getView().getKZSdkEnterGameApiResponse(s, playable, gamePlatForm),
                throwable -> {
                    Timber.d(throwable.getMessage());
                    getView().onFinishLoading();
                }, () -> getView().onFinishLoading()));
    }

    private String getWebViewUserAgent(Context context) {
        WebView webView = new WebView(context);
        return webView.getSettings().getUserAgentString();
    }

    @Override
    public void oneClickRecyclingRx(Context context, Playable playable, KZGamePlatform gamePlatform) {
        // The Playable and platform are not part of the transfer request; they are only passed
        // through to the view callbacks.
        addDisposable(new GetKZSdkTransferToGameApi.TransferBackMode(context)
                .execute()
                .doOnSubscribe(disposable -> {
                    getView().onLoading();
                    getView().showToast(context.getString(R.string.account_fragment_retrieving),
                            false);
                })
                .subscribe(b -> getView().oneClickRecyclingResponse(b),
                        t -> getView().oneClickRecyclingThrowable(t, playable, gamePlatform),
                        () -> getView().oneClickRecyclingFinish(playable, gamePlatform)));
    }

    @Override
    public void callKZSdkMemberInfoApi(Context context) {
        // Guests make no request, so nothing is stored and the view gets no callback.
        if (KZApplication.inGuestMode())
            return;

        addDisposable(
                new GetKZSdkMemberInfoApi(context)
                        .execute()
                        .subscribe(
                                memberInfo -> KZApplication.getMainPageInfo().setMemberInfo(memberInfo),
                                throwable -> getView().onFinishLoading(),
                                () -> {

                                }
                        )
        );
    }
}
