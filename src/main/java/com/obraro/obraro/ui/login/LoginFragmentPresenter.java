/*
 * Runs the login screen's network work with RxJava: it can preload the game list early, and on
 * login it waits for that preload, reuses or refetches the list, fetches client info, logs the
 * member in or builds an empty guest profile, fetches activities and sport odds, and finally
 * stores the session and sends tracking data. The preload and the login chain share the volatile
 * gameLoadingState, which preloadGameViaSdk writes and waitGamesLoaded polls. Each subscription
 * goes to addDisposable from the base presenter, and results reach the view through its callbacks.
 */
package com.obraro.obraro.ui.login;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.asynchttpclient.kzretrofit.SendFcmTokenRx;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkActivitiesApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkClientInfoApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGameApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkLoginApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRedPocketInfoApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkSportOddsDataApi;
import com.obraro.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.object.MainPageInfo;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.object.game.KZGamePlatformContainer;
import com.obraro.obraro.util.FirebaseCustomEventUtil;
import com.obraro.obraro.util.MixpanelUtil;
import com.renvara.entity.MemberInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONObject;

public class LoginFragmentPresenter extends AbsPresenter<LoginContract.LoginFragmentView> implements LoginContract.LoginPresenter {

    /**
     * Written by the preload callbacks on a new thread and read by the polling loop on a
     * computation thread, which is why it is volatile. It stays null until preloadGameViaSdk runs,
     * and waitGamesLoaded treats null as not loading.
     */
    private volatile LoginFragment.GameLoading gameLoadingState;

    @Override
    public void preloadGameViaSdk(Context context) {

        // Set before the request starts, so a login begun right after this call sees IsLoading and
        // waits in waitGamesLoaded instead of running ahead.
        gameLoadingState = LoginFragment.GameLoading.IsLoading;
        Observable<ArrayList<KZGamePlatformContainer>> gameListObservable = new GetKZSdkGameApi(context).execute();

        // Callbacks run on a new thread, not the main thread. A list emission and the completion
        // after it each set LoadCompleted and each notify the view. An error sets NeedReload, and
        // loginViaKZSDK refetches the list when the caller passes that value back to it.
        addDisposable(gameListObservable
                .observeOn(Schedulers.newThread())
                .subscribe(
                        gameList -> {

                            gameLoadingState = LoginFragment.GameLoading.LoadCompleted;
                            getView().preloadGameResult(LoginFragment.GameLoading.LoadCompleted);

                        }, error -> {

                            gameLoadingState = LoginFragment.GameLoading.NeedReload;
                            getView().preloadGameResult(LoginFragment.GameLoading.NeedReload);
                        },
                        () -> {

                            gameLoadingState = LoginFragment.GameLoading.LoadCompleted;
                            getView().preloadGameResult(LoginFragment.GameLoading.LoadCompleted);
                        })
        );
    }

    /**
     * Emits a single true once gameLoadingState is no longer IsLoading, checking every 250 ms. If
     * the preload was never started the state is null and it emits at once. It is subscribed on
     * the computation scheduler so the sleep loop never blocks the main thread, and it delivers on
     * the main thread.
     */
    private Observable<Boolean> waitGamesLoaded(final LoginFragment.GameLoading isGameLoadingAsync) {

        return Observable.<Boolean>create(e -> {

            while (LoginFragment.GameLoading.IsLoading.equals(gameLoadingState)) {

                try {

                    Thread.sleep(250);

                } catch (InterruptedException interruptEx) {

                    // An interrupt ends the wait early and still emits true, so the login goes on
                    // with whatever list and state the caller passed.
                    break;
                }
            }

            e.onNext(true);
            e.onComplete();

        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Each step starts only after the previous one emits, and any error skips the rest and goes to
     * the subscriber's error handler. The results of the game list, client info, activities and
     * sport odds steps are dropped; only memberInfo flows on to the last step.
     */
    private Observable<Boolean> loginViaKZSDK(final Context context,
                                              final LoginFragment.GameLoading isGameLoadingAsync,
                                              final boolean isMember,
                                              final String username,
                                              final String password,
                                              final boolean rememberPassword,
                                              final ArrayList<KZGamePlatformContainer> preloadGameList,
                                              final String captchaId,
                                              final String captchaWord,
                                              final String GoogleCaptcha,
                                              final boolean isSuppressToast) {

        return waitGamesLoaded(isGameLoadingAsync)

                .flatMap((dummy) -> {

                    // Reuses the preloaded list only when the caller does not report NeedReload
                    // and the list has entries. For example, an empty list with LoadCompleted
                    // still triggers a fresh GetKZSdkGameApi request.
                    if (!isGameLoadingAsync.equals(LoginFragment.GameLoading.NeedReload) && !preloadGameList.isEmpty()) {

                        return Observable.just(preloadGameList);
                    }

                    return new GetKZSdkGameApi(context).execute();
                })

                .flatMap((gameList) -> new GetKZSdkClientInfoApi(context).execute())

                .flatMap((clientInfo) -> {

                    if (isMember) {

                        // Member path: log in, then fetch red pocket info and cache it, while
                        // passing the login's memberInfo on unchanged.
                        GetKZSdkLoginApi loginApi = new GetKZSdkLoginApi(context, username, password, captchaId, captchaWord, GoogleCaptcha);
                        loginApi.suppressErrorToast(isSuppressToast);

                        return loginApi.execute()

                                .flatMap(memberInfo -> new GetKZSdkRedPocketInfoApi(context).execute()

                                        .map(redPocketInfo -> {
                                            KZGameCache.Client.putRedPocketInfo(context, redPocketInfo);

                                            return memberInfo;
                                        }));

                    } else {

                        // Guest path: MemberInfo is built from an empty JSON object, so the later
                        // steps receive the same type on both paths.
                        return Observable.just(MemberInfo.newInstance(new JSONObject()));
                    }

                })

                .flatMap(memberInfo -> new GetKZSdkActivitiesApi(context).execute()

                        .map(activities -> memberInfo))

                .flatMap(memberInfo -> new GetKZSdkSportOddsDataApi(context).execute()

                        .map(sportOdds -> memberInfo))

                .flatMap(memberInfo -> {


                    // This must run before the member branch below, which stores
                    // KZApplication.getMainPageInfo() and so reads the value set here.
                    KZApplication.setMainPageInfo(MainPageInfo.newInstance(memberInfo));

                    MixpanelUtil.trackLogin(isMember);
                    FirebaseCustomEventUtil.trackLoginEvent(memberInfo.getPlayerName(), KZGameCache.User.getUserIpInfo(context).getIp());

                    if (isMember) {

                        KZGameCache.User.putMemberInfo(context, KZApplication.getMainPageInfo());
                        KZGameCache.User.putStoredUsername(context, username);
                        // When rememberPassword is false, an empty string overwrites any stored
                        // password.
                        KZGameCache.User.putStoredPassword(context, !rememberPassword ? "" : password);

                    } else {

                        // Guests get auto-login turned off.
                        KZGameCache.AppPreference.setAutoLogin(context, false);
                    }

                    return Observable.just(true);
                });
    }

    @Override
    public void doLoginProcess(Context context,
                               LoginFragment.GameLoading isGameLoadingAsync,
                               boolean isMember,
                               String username,
                               String password,
                               boolean rememberPassword,
                               ArrayList<KZGamePlatformContainer> preloadGameList,
                               String captchaId,
                               String captchaWord,
                               String GoogleCaptcha,
                               final boolean isSuppressToast) {


        Observable<Boolean> loginObservable = loginViaKZSDK(context, isGameLoadingAsync, isMember, username, password, rememberPassword, preloadGameList, captchaId, captchaWord, GoogleCaptcha, isSuppressToast);


        // The chain emits true once on success. The error of the first failing step goes to
        // onLoginFailed instead.
        addDisposable(loginObservable.subscribe(
                        response -> {

                            getView().onLoginSuccess(isMember);

                        }, error -> {

                            getView().onLoginFailed(error);
                        }
                )
        );
    }

    @Override
    public void sendFcmTokenRx(@NonNull Context context) {

        // The completion handler is empty; only the response or the error is passed to the view.
        addDisposable(new SendFcmTokenRx(context).execute().subscribe(
                response -> {
                    getView().getFcmTokenResponse(response);
                },
                error -> {
                    getView().getFcmTokenThrowable(error);
                },
                () -> {

                }
        ));
    }
}
