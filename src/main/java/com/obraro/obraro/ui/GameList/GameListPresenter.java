/*
 * Runs the game list's network requests as RxJava streams and routes each outcome to the attached
 * view. Each subscription is handed to addDisposable on the base presenter. The view's loading
 * flag keeps the transfer and game-entry requests from overlapping. Member info is stored
 * application-wide instead of being sent to the view.
 */
package com.obraro.obraro.ui.GameList;

import android.content.Context;
import android.webkit.WebView;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkEnterGameApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkTransferToGameApi;
import com.obraro.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.object.game.KZGamePlatform;
import com.renvara.entity.gameplatform.GamePlatform;
import com.renvara.entity.gameplatform.Playable;

import javax.inject.Inject;

import timber.log.Timber;

public class GameListPresenter extends AbsPresenter<GameListContract.View> implements GameListContract.Presenter {

    @Inject
    public GameListPresenter() {
    }

    public void callKZSdkTransferToGameApi(Context context, Playable playable, KZGamePlatform kzGamePlatform){
        // Drops the request while the view reports loading. Loading is only set once the stream is
        // subscribed, so the guard covers calls made after that point.
        if(getView().isLoading()) return;

        GetKZSdkTransferToGameApi.TransferBackMode transferBackMode = new GetKZSdkTransferToGameApi.TransferBackMode(context);

        addDisposable(transferBackMode.execute()
                .doOnSubscribe(optional -> {
                    getView().onLoading();
                    getView().showToast(context.getString(R.string.account_fragment_retrieving), false);
                })
                .subscribe(
                        aBoolean -> getView().getKZSdkTransferToGameApiResponse(aBoolean),
                        throwable -> getView().getKZSdkTransferToGameApiThrowable(throwable, playable, kzGamePlatform),
                        () -> getView().getKZSdkTransferToGameApiFinish(playable, kzGamePlatform)));
    }

    public void callKZSdkMemberInfoApi(Context context){
        // In guest mode this returns without a request or any view callback.
        if (KZApplication.inGuestMode()) return;

        GetKZSdkMemberInfoApi getKZSdkMemberInfoApi = new GetKZSdkMemberInfoApi(context);

        addDisposable(getKZSdkMemberInfoApi.execute()
        .subscribe(
                memberInfo -> KZApplication.getMainPageInfo().setMemberInfo(memberInfo),
                throwable -> getView().onFinishLoading(),
                () -> getView().onFinishLoading()));
    }

    /**
     * Creates a WebView only to read its default user agent string, which is then sent with the
     * game-entry request.
     */
    private String getWebViewUserAgent(Context context) {
        WebView webView = new WebView(context);
        return webView.getSettings().getUserAgentString();
    }

    public void callKZSdkEnterGameApi(Context context, Playable playable, GamePlatform gamePlatform){
        if (getView().isLoading()) return;
        // Unlike the transfer call, loading is set before the request is built. This means a
        // repeat call during setup is already blocked.
        getView().onLoading();

        GetKZSdkEnterGameApi getKZSdkEnterGameApi = new GetKZSdkEnterGameApi(context);
        getKZSdkEnterGameApi.setUserAgent(getWebViewUserAgent(context));
        getKZSdkEnterGameApi.setPlayable(playable);

        addDisposable(getKZSdkEnterGameApi.execute()
        .subscribe(
                url -> getView().getKZSdkEnterGameApiResponse(url, playable, gamePlatform),
                throwable -> {
                    Timber.d(throwable.getMessage());
                    getView().onFinishLoading();
                },
                () -> getView().onFinishLoading()));
    }
}
