/*
 * Drives the poker login screen. A preload method fetches the game list and records its progress
 * in a volatile field. The login chain waits on that field, fetches games again only when asked,
 * loads client info, logs in or skips login, loads activities, then caches member data and tells
 * the view. The field is the only state shared between the two chains, so login waits for an
 * earlier preload still in progress.
 */
package com.obraro.obraro.ui.loginPoker;

import android.content.Context;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkActivitiesApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkClientInfoApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGameApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkLoginApi;
import com.obraro.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.object.GameLoading;
import com.obraro.obraro.object.MainPageInfo;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.object.game.KZGamePlatformContainer;
import com.obraro.obraro.util.FirebaseCustomEventUtil;
import com.obraro.obraro.util.MixpanelUtil;
import com.renvara.entity.MemberInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONObject;

public class PokerLoginPresenter extends AbsPresenter<PokerLoginContract.PokerLoginView> implements PokerLoginContract.PokerLoginPresenter {


    /**
     * Written by preload callbacks on a new thread and read by the polling loop on a computation
     * thread, hence volatile; null until preload first runs.
     */
    private volatile GameLoading gameLoadingState;

    // 取得遊戲清單
    @Override
    public void preloadGameViaSdk(Context context) {
        // Set before subscribing, so a login started right after waits for this load.
        gameLoadingState = GameLoading.IsLoading;
        addDisposable(new GetKZSdkGameApi(context).execute()
                .observeOn(Schedulers.newThread())
                .subscribe(gameProviders -> {
                    gameLoadingState = GameLoading.LoadCompleted;
                    getView().preloadGameResult(GameLoading.LoadCompleted);
                }, throwable -> {
                    // An error maps to NeedReload, while both onNext and onComplete map to
                    // LoadCompleted, so the view can be told LoadCompleted twice.
                    gameLoadingState = GameLoading.NeedReload;
                    getView().preloadGameResult(GameLoading.NeedReload);
                }, () -> {
                    gameLoadingState = GameLoading.LoadCompleted;
                    getView().preloadGameResult(GameLoading.LoadCompleted);
                }));

    }

    /**
     * Polls every 250 ms while the state is IsLoading, then emits true once and completes;
     * interruption ends the wait early, so this never errors. The field wins over the argument,
     * which counts only while the field is null: argument LoadCompleted and field null means no
     * wait at all.
     */
    private Observable<Boolean> waitGamesLoaded(GameLoading isGameLoadingComplete) {
        return Observable.create((ObservableOnSubscribe<Boolean>) Emitter -> {
            while ((gameLoadingState != null ? gameLoadingState : isGameLoadingComplete).equals(GameLoading.IsLoading)) {
                try {
                    Thread.sleep(250);
                } catch (InterruptedException ignore) {
                    break;
                }
            }
            Emitter.onNext(true);
            Emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    private Observable<Boolean> loginViaKZSDK(Context context, GameLoading isPreloadeDataComplete,
                                              boolean gotoLogin, String username, String password, boolean rememberPassword, ArrayList<KZGamePlatformContainer> game_list, String phone, String email, String isWeiXin, boolean isSuppress) {
        // The refetch test uses the caller's argument, not the field: NeedReload or an empty list
        // fetches games again; otherwise the given list passes through. Either way the next step
        // discards it.
        return waitGamesLoaded(isPreloadeDataComplete)
                .flatMap(isLoaded -> isPreloadeDataComplete.equals(GameLoading.NeedReload) || game_list.isEmpty() ?
                        new GetKZSdkGameApi(context).execute() : Observable.just(game_list))
                .flatMap(gameProviders -> new GetKZSdkClientInfoApi(context).execute())
                .flatMap(kzSiteInfo -> {
                    if (gotoLogin) {
                        GetKZSdkLoginApi getKZSdkLoginApi = new GetKZSdkLoginApi(context, username, password, phone, email, isWeiXin);
                        getKZSdkLoginApi.suppressErrorToast(isSuppress);
                        return getKZSdkLoginApi.execute();
                    }
                    // Without login, a MemberInfo built from empty JSON lets the remaining steps
                    // run unchanged.
                    return Observable.just(MemberInfo.newInstance(new JSONObject()));
                })
                .flatMap(memberInfo -> new GetKZSdkActivitiesApi(context).execute().map(activityInfos -> memberInfo))
                .flatMap(memberInfo -> {
                    // Main page info and tracking happen on both paths; only a real login stores
                    // member info and credentials, saving an empty password unless
                    // rememberPassword is set.
                    KZApplication.setMainPageInfo(MainPageInfo.newInstance(memberInfo));
                    MixpanelUtil.trackLogin(gotoLogin);
                    FirebaseCustomEventUtil.trackLoginEvent(memberInfo.getPlayerName(), KZGameCache.User.getUserIpInfo(context).getIp());
                    if (gotoLogin) {
                        KZGameCache.User.putMemberInfo(context, KZApplication.getMainPageInfo());
                        KZGameCache.User.putStoredUsername(context, username);
                        KZGameCache.User.putStoredPassword(context, rememberPassword ? password : "");
                    } else {
                        // Guest entry turns auto-login off.
                        KZGameCache.AppPreference.setAutoLogin(context, false);
                    }

                    return Observable.just(true);
                });
    }

    @Override
    public void doLoginProcess(Context context, GameLoading isPreloadeDataComplete,
                               boolean gotoLogin, String username, String password, boolean rememberPassword, ArrayList<KZGamePlatformContainer> game_list, String phone, String email, String isWeiXin, boolean isSuppress) {

        // An error from any step in the chain reaches onLoginFailed; success passes gotoLogin back
        // to the view.
        addDisposable(loginViaKZSDK(context, isPreloadeDataComplete, gotoLogin, username, password, rememberPassword, game_list, phone, email, isWeiXin, isSuppress)
                .subscribe(result -> getView().onLoginSuccess(gotoLogin), throwable -> getView().onLoginFailed(throwable)));

    }
}
