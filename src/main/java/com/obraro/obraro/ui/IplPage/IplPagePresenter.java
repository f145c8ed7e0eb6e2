/*
 * Handles each IPL page request the same way: build the API object, call execute(), subscribe, and
 * hand the subscription to addDisposable. Successes go to the matching View response callback, and
 * failures go to a Throwable callback with a fixed tag naming the call. Completion does nothing
 * for most calls. Game entry and one-click recycling also drive the loading state, and member info
 * writes into application-wide main page info instead of the view.
 */
package com.obraro.obraro.ui.IplPage;

import android.content.Context;
import android.webkit.WebView;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkActivitiesApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkActivityContentApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkApplyActivityApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkEnterGameApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkIplMatchesDataApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkIplSendWhatsappApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkTransferToGameApi;
import com.obraro.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.object.ActivityInfo;
import com.obraro.obraro.object.game.KZGamePlatform;
import com.renvara.entity.gameplatform.Playable;

public class IplPagePresenter extends AbsPresenter<IplPageContract.View> implements IplPageContract.Presenter {

    @Override
    public void getKZSdkActivitiesApi(Context context) {
        addDisposable(
                new GetKZSdkActivitiesApi(context)
                        .execute()
                        .subscribe(
                                activityLists -> getView().getKZSdkActivitiesApiResponse(activityLists),
                                throwable -> getView().getKZSdkActivitiesApiThrowable("getActivitiesApi", throwable),
                                () -> {

                                }
                        )
        );
    }

    @Override
    public void getKZSdkActivityContentApi(Context context, ActivityInfo activityInfo) {
        // Only the activity id goes into the request; the lambda captures the full ActivityInfo
        // and returns it with the content string.
        addDisposable(
                new GetKZSdkActivityContentApi(context, activityInfo.getActId())
                        .execute()
                        .subscribe(
                                s -> getView().getKZSdkActivityContentApiResponse(s, activityInfo),
                                throwable -> getView().getKZSdkActivityContentApiThrowable("getActivityContentApi", throwable),
                                () -> {

                                }
                        )
        );
    }

    @Override
    public void getKZSdkApplyActivityApi(Context context, ActivityInfo activityInfo) {
        // The boolean result tells the view whether applying succeeded, and the same ActivityInfo
        // is passed back so the view can update that activity.
        addDisposable(
                new GetKZSdkApplyActivityApi(context, activityInfo.getActId())
                        .execute()
                        .subscribe(
                                b -> getView().getKZSdkApplyActivityApiResponse(b, activityInfo),
                                throwable -> getView().getKZSdkApplyActivityApiThrowable("getApplyActivityApi", throwable),
                                () -> {

                                }
                        )
        );
    }

    @Override
    public void getKZSdkIplMatchDataApi(Context context) {
        // Match data needs nothing but the context; the parsed IplMatchesData is handed to the
        // view as it arrives.
        addDisposable(
                new GetKZSdkIplMatchesDataApi(context)
                        .execute()
                        .subscribe(
                                iplMatchesData -> getView().getKZSdkIplMatchDataApiResponse(iplMatchesData),
                                throwable -> getView().getKZSdkIplMatchDataApiThrowable("getIplMatchDataApi", throwable),
                                () -> {

                                }
                        )
        );
    }

    @Override
    public void oneClickRecyclingRx(Context context, Playable playable, KZGamePlatform gamePlatform) {
        // The Playable and platform are not sent with the transfer; they are only carried through
        // to the three view callbacks.
        addDisposable(new GetKZSdkTransferToGameApi.TransferBackMode(context)
                .execute()
                .doOnSubscribe(disposable -> {
                    // Runs at subscription time, before any result, so the loading state and the
                    // retrieving toast show first.
                    getView().onLoading();
                    getView().showToast(context.getString(R.string.account_fragment_retrieving),
                            false);
                })
                .subscribe(b -> getView().oneClickRecyclingResponse(b),
                        t -> getView().oneClickRecyclingThrowable(t, playable, gamePlatform),
                        () -> getView().oneClickRecyclingFinish(playable, gamePlatform)));
    }

    /**
     * Builds a new WebView on each call just to read its default user-agent string; the view is
     * not kept.
     */
    private String getWebViewUserAgent(Context context) {
        WebView webView = new WebView(context);
        return webView.getSettings().getUserAgentString();
    }

    @Override
    public void callKZSdkEnterGameApi(Context context, Playable playable, KZGamePlatform gamePlatForm, boolean isDemo, String parameter) {
        GetKZSdkEnterGameApi api = new GetKZSdkEnterGameApi(context);
        String userAgent = getWebViewUserAgent(context);
        api.setUserAgent(userAgent);
        api.setPlayable(playable);
        api.setIsDemo(isDemo);
        api.setGameOption(parameter);
        // Error and completion both only clear loading; no error callback reaches the view here,
        // so a failed entry shows nothing beyond the end of loading.
        addDisposable(api.execute().subscribe(s ->
                        getView().getKZSdkEnterGameApiResponse(s, playable, gamePlatForm),
                throwable -> getView().onFinishLoading(),
                () -> getView().onFinishLoading()));
    }

    @Override
    public void callKZSdkMemberInfoApi(Context context) {
        // In guest mode no request is made and nothing is stored.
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

    @Override
    public void getKZSdkIplSendWhatsappApi(Context context, String sendWhatsapp) {
        addDisposable(
                new GetKZSdkIplSendWhatsappApi(context)
                        .setWhatsapp(sendWhatsapp)
                        .setUsername(KZApplication.inGuestMode() ? "" : KZApplication.getMainPageInfo().getName())
                        .execute()
                        .subscribe(
                                b -> getView().getKZSdkIplSendWhatsappApiResponse(b),
                                throwable -> getView().getKZSdkIplSendWhatsappApiThrowable("getIplSendWhatsAppApi", throwable),
                                () -> {

                                }
                        )
        );
    }
}
