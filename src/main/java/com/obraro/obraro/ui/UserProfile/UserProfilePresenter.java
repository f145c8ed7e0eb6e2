/*
 * Runs the user profile requests: member info, member edit, login, KYC status, social binding
 * status and binding, and PAN update. Each method subscribes to an RxJava Observable from an API
 * class and registers the subscription with addDisposable. It then forwards the emitted value or
 * the error to the matching View callback, with a tag string on every error but member info. Only
 * the PAN update chains two requests and writes shared state: it replaces the application's
 * MainPageInfo and stores it in KZGameCache.User before notifying the view.
 */
package com.obraro.obraro.ui.UserProfile;

import android.content.Context;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkBindingSocialAccountApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkEditMemberInfoApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkKycStatusApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkLoginApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkSocialAccountBindingStatus;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkUpdatePanAPI;
import com.obraro.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.object.MainPageInfo;
import com.obraro.obraro.object.game.KZGameCache;
import com.renvara.entity.KycStatus;
import com.renvara.entity.MemberInfo;
import com.renvara.entity.SocialAccountBindingStatus;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Completion Actions are empty in every method except the PAN update, whose completion calls
 * onFinishLoading on the view.
 */
public class UserProfilePresenter extends AbsPresenter<UserProfileContract.View> implements UserProfileContract.Presenter {
    @Override
    public void getKZSdkMemberInfoApi(final Context context) {
        addDisposable(new GetKZSdkMemberInfoApi(context).execute().subscribe(new Consumer<MemberInfo>() {
            @Override
            public void accept(MemberInfo memberInfo) throws Exception {
                getView().getKZSdkMemberInfoResponse(memberInfo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // No tag is passed here, matching that View method's signature.
                getView().getKZSdkMemberInfoThrowable(throwable);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        }));
    }

    @Override
    public void getKZSdkEditMemberInfoApi(final Context context, final GetKZSdkEditMemberInfoApi getKZSdkEditMemberInfoApi, final ArrayList<String> argsList) {
        // The request object comes from the caller already configured, so this method only
        // executes it. argsList is captured by the callback and handed back with the Boolean
        // result.
        addDisposable(getKZSdkEditMemberInfoApi.execute().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean value) throws Exception {
                getView().getKZSdkEditMemberInfoApiResponse(value, argsList);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                getView().getKZSdkEditMemberInfoApiThrowable("getEditMemberInfo", throwable);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        }));
    }

    @Override
    public void getKZSdkLoginApi(final Context context, final String loginId, final String password) {
        // The three trailing constructor arguments are null, so only the login id and password are
        // supplied. The password is returned to the view alongside the MemberInfo.
        addDisposable(new GetKZSdkLoginApi(context, loginId, password, null, null,null).execute().subscribe(new Consumer<MemberInfo>() {
            @Override
            public void accept(MemberInfo memberInfo) throws Exception {
                getView().getKZSdkLoginApiResponse(memberInfo, password);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                getView().getKZSdkLoginApiThrowable("getLoginApi", throwable);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        }));
    }

    @Override
    public void getKZSdkKycStatusApi(final Context context) {
        addDisposable(new GetKZSdkKycStatusApi(context).execute().subscribe(new Consumer<KycStatus>() {
            @Override
            public void accept(KycStatus kycStatus) throws Exception {
                getView().getKZSdkKycStatusApiResponse(kycStatus);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                getView().getKZSdkKycStatusApiThrowable("getKycStatusApi", throwable);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        }));
    }

    @Override
    public void getKZSdkSocialAccountBindingStatusApi(final Context context, final boolean showResult) {
        addDisposable(new GetKZSdkSocialAccountBindingStatus(context).execute().subscribe(new Consumer<SocialAccountBindingStatus>() {
            @Override
            public void accept(SocialAccountBindingStatus socialAccountBindingStatus) throws Exception {
                // showResult is captured by the callback and returned unchanged with the status.
                getView().getKZSdkSocialAccountBindingStatusApiResponse(socialAccountBindingStatus, showResult);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                getView().getKZSdkSocialAccountBindingStatusApiThrowable("getSocialAccountBindingStatusApi", throwable);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        }));
    }

    @Override
    public void getKZSdkBindSocialAccountApi(final Context context, final String socialAccountType, final String socialID) {
        // Both setters run before execute, so the request carries the social id and the platform
        // type.
        GetKZSdkBindingSocialAccountApi getKZSdkBindingSocialAccountApi = new GetKZSdkBindingSocialAccountApi(context);
        getKZSdkBindingSocialAccountApi.setSocialId(socialID);
        getKZSdkBindingSocialAccountApi.setPlatform(socialAccountType);

        addDisposable(getKZSdkBindingSocialAccountApi.execute().subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getView().getKZSdkBindSocialAccountApiResponse(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                getView().getKZSdkBindSocialAccountApiThrowable("getBindSocialAccountApi", throwable);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        }));
    }

    @Override
    public void getKZSdkUpdatePanApiRx(final Context context, final String pan) {
        // Keeps the update result until the refreshed member info arrives
        final String[] panHolder = {""};

        addDisposable(new GetKZSdkUpdatePanAPI(context).setPan(pan).execute()
                .flatMap(new Function<String, Observable<MemberInfo>>() {
                    @Override
                    public Observable<MemberInfo> apply(String s) throws Exception {
                        panHolder[0] = s;
                        // The update result leaves the stream here, and a fresh member info
                        // request follows; only its result moves on. If the update fails, this
                        // step never runs and the error handler gets the tag UpdatePanDepositList.
                        return new GetKZSdkMemberInfoApi(context).execute();
                    }
                })
                .subscribe(new Consumer<MemberInfo>() {
                    @Override
                    public void accept(MemberInfo memberInfo) throws Exception {
                        // The new MainPageInfo is set on KZApplication first and then read back
                        // from it for caching. Swapping these two lines would cache the previous
                        // page info.
                        KZApplication.setMainPageInfo(MainPageInfo.newInstance(memberInfo));
                        KZGameCache.User.putMemberInfo(context, KZApplication.getMainPageInfo());

                        // The view gets the string from the update request, not from the member
                        // info, and only after both stores are written.
                        getView().getKZSdkUpdatePanApiRxResponse(panHolder[0]);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().getKZSdkUpdatePanApiRxThrowable("UpdatePanDepositList", throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // This runs only when the chain completes without error; the error path
                        // does not call onFinishLoading.
                        getView().onFinishLoading();
                    }
                }));
    }
}
