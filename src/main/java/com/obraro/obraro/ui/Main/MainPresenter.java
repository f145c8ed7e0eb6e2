/*
 * Runs the main screen's network calls as Rx streams and forwards each result to the attached
 * view. Each method builds a request object, executes it, and passes the subscription to
 * addDisposable from the base presenter. Loading indicators are driven through onLoading and
 * onFinishLoading on the view. Member info can go either to the view or into the application-wide
 * main page info, and both member-info requests are skipped in guest mode.
 */
package com.obraro.obraro.ui.Main;

import android.content.Context;
import android.webkit.WebView;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.asynchttpclient.kzretrofit.SendFcmTokenRx;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkDepositOptionApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkEnterGameApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkTransferToGameApi;
import com.obraro.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.object.game.KZGamePlatform;
import com.renvara.entity.gameplatform.Playable;

import javax.inject.Inject;

import timber.log.Timber;

public class MainPresenter extends AbsPresenter<MainContract.View> implements MainContract.Presenter {
    @Inject
    public MainPresenter() {
    }

    @Override
    public void requestGetMemberInfoRx(Context context) {
        // In guest mode nothing is requested and the view gets no callback.
        if (KZApplication.inGuestMode()) return;

        addDisposable(
                new GetKZSdkMemberInfoApi(context)
                        .execute()
                        .subscribe(memberInfo -> getView().getMemberInfoRxResponse(memberInfo),
                                e -> {
                                },
                                () -> {
                                }));
    }

    @Override
    public void oneClickRecyclingRx(Context context, Playable playable, KZGamePlatform platform) {
        // Recycling transfers balance back out of the game; the Boolean result says whether it
        // succeeded.
        addDisposable(
                new GetKZSdkTransferToGameApi.TransferBackMode(context)
                        .execute()
                        .doOnSubscribe(disposable -> {
                            // Runs at subscription, before the request goes out, so the loading
                            // state and toast appear first.
                            getView().onLoading();
                            getView().showToast(
                            context.getString(R.string.account_fragment_retrieving),
                                    false);
                        })
                        .subscribe(
                                success -> getView().oneClickRecyclingResponse(success),
                                throwable -> getView().oneClickRecyclingThrowable(throwable, playable, platform),
                                () -> getView().oneClickRecyclingFinish(playable, platform)
                        ));
    }

    @Override
    public void callKZSdkMemberInfoApi(Context context) {
        // Unlike requestGetMemberInfoRx, success stores the result in the application's main page
        // info instead of calling the view; only an error touches the view, to end loading.
        if (KZApplication.inGuestMode()) return;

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

    /**
     * Creates a throwaway WebView just to read the device's default user-agent string; Android
     * requires WebView to be constructed on the main thread, so callers must be on it.
     */
    private String getWebViewUserAgent(Context context) {
        WebView webView = new WebView(context);
        return webView.getSettings().getUserAgentString();
    }

    @Override
    public void callKZSdkEnterGameApi(Context context, Playable playable, KZGamePlatform kzGamePlatform, boolean isDemo, String gameOption) {
        GetKZSdkEnterGameApi getKZSdkEnterGameApi = new GetKZSdkEnterGameApi(context);
        // The setters must run before execute so the request carries the user agent, game, demo
        // flag and option.
        getKZSdkEnterGameApi.setUserAgent(getWebViewUserAgent(context));
        getKZSdkEnterGameApi.setPlayable(playable);
        getKZSdkEnterGameApi.setIsDemo(isDemo);
        getKZSdkEnterGameApi.setGameOption(gameOption);

        addDisposable(
                getKZSdkEnterGameApi.execute()
                        .subscribe(
                                s -> getView().getKZSdkEnterGameApiResponse(s, playable, kzGamePlatform),
                                throwable -> {
                                    // This method never starts the loading indicator itself; it
                                    // only ends it, on error here and on completion below.
                                    Timber.d(throwable.getMessage());
                                    getView().onFinishLoading();
                                },
                                () -> getView().onFinishLoading()
                        )
        );
    }

    @Override
    public void callKZSdkDepositOptionApi(Context context) {
        // Loading starts at subscription and ends on either error or completion, so the indicator
        // is cleared on both paths.
        addDisposable(
                new GetKZSdkDepositOptionApi(context).execute()
                        .doOnSubscribe(disposable -> getView().onLoading())
                        .subscribe(
                                depositOption -> getView().getDepositOptionRxResponse(depositOption),
                                e -> {
                                    getView().onFinishLoading();
                                    e.printStackTrace();
                                },
                                () -> getView().onFinishLoading()
                        )
        );
    }

    @Override
    public void sendFcmTokenRx(Context context) {
        // The raw Retrofit response and any error are both handed to the view, which decides what
        // a failed token upload means.
        addDisposable(
                new SendFcmTokenRx(context)
                        .execute()
                        .subscribe(response -> getView().getFcmTokenResponse(response),
                                e -> getView().getFcmTokenThrowable(e),
                                () -> {
                                }));
    }
}
