/*
 * Runs the splash screen's loading sequence: each method starts one or more Rx requests, reports
 * progress percentages and labels to the view, and passes results or errors back through view
 * callbacks. Every subscription is registered through addDisposable from the base presenter. The
 * two client-info chains fetch site info, then the game list, sport odds and activities in order.
 * Their onErrorReturn steps let a chain go on after a failed early step, and a failure that
 * reaches the end is reported with a label naming the chain.
 */
package com.obraro.obraro.ui.SplashLoading;

import android.content.Context;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.asynchttpclient.kzretrofit.GetAndroidVersionRx;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkActivitiesApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkClientInfoApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGameApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkIpBlockSettingApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkSportOddsDataApi;
import com.obraro.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.util.Util;
import com.renvara.entity.MemberInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONObject;

public class SplashLoadingPresenter extends AbsPresenter<SplashLoadingContract.View>
        implements SplashLoadingContract.Presenter {

    @Inject
    public SplashLoadingPresenter() {
    }

    @Override
    public void getKZSdkMemberInfoApi(final Context context) {
        // Reports 25% with the version label before the member-info request starts.
        getView().updateProgress(25,
                context.getString(R.string.loading_prefix, context.getString(R.string.loading_version)),
                1);

        // Copies the site info cached in KZGameCache.Client into KZApplication before the request
        // is sent.
        KZApplication.setSiteInfo(KZGameCache.Client.getStoredSiteInfo(context));

        // The request is built with suppressErrorToast(true), and its failure goes to
        // getKZSdkMemberInfoThrowable.
        addDisposable(new GetKZSdkMemberInfoApi(context).suppressErrorToast(true).execute().subscribe(
                getKZSdkMemberInfoResponse -> getView().getKZSdkMemberInfoResponse(getKZSdkMemberInfoResponse),
                getKZSdkMemberInfoThrowable -> getView().getKZSdkMemberInfoThrowable(getKZSdkMemberInfoThrowable)));
    }

    /**
     * The odds result is not used: a MemberInfo built from an empty JSONObject is passed on
     * instead. The activities response is then mapped back to that same object, so on success the
     * view receives that MemberInfo.
     */
    @Override
    public void getKZSdkClientInfoApi(final Context context) {
        // The client info request is retried once before the chain continues
        addDisposable(new GetKZSdkClientInfoApi(context).execute()
                .onErrorResumeNext((Throwable throwable) -> new GetKZSdkClientInfoApi(context).execute())
                .flatMap(siteInfo -> {
                    // Progress moves to 50% only after site info has arrived, whether from the
                    // first or the second attempt.
                    getView().updateProgress(50,
                            context.getString(R.string.loading_prefix, context.getString(R.string.loading_gamelist)),
                            1);
                    // If both client-info attempts or this game-list request fail, the next
                    // onErrorReturn substitutes the view's onErrorReturn() value and the chain
                    // still requests sport odds. The onErrorReturn after that does the same for
                    // the odds request, so only the MemberInfo or activities step can reach the
                    // throwable callback.
                    return new GetKZSdkGameApi(context).execute();
                })
                .onErrorReturn(throwable -> getView().onErrorReturn())
                .flatMap(kzGameList -> new GetKZSdkSportOddsDataApi(context).execute())
                .onErrorReturn(throwable -> getView().onSportBetOddsErrorReturn())
                .flatMap(sportBetModels -> Observable.just(MemberInfo.newInstance(new JSONObject())))
                .flatMap(memberInfo -> new GetKZSdkActivitiesApi(context).execute().map(activityInfos -> memberInfo))
                .subscribe(memberInfo -> getView().getKZSdkClientInfoApiResponseMemberInfo(memberInfo),
                        throwable -> getView().getKZSdkClientInfoApiThrowableMemberInfo("startInitAsKz",throwable)));
    }


    /**
     * Same chain as getKZSdkClientInfoApi, but it shows 50% before the site-info request, waits 2
     * seconds, stores the AID code, shows 75% before the game list, and tags failures
     * "startInitAsCustom".
     */
    @Override
    public void customGetKZSdkClientInfoApi(final Context context) {
        getView().updateProgress(50,
                context.getString(R.string.loading_prefix, context.getString(R.string.loading_siteinfo)),
                1);

        // A failed first site-info request is replaced by one new request; a second failure falls
        // through to the onErrorReturn after the game-list step.
        addDisposable(new GetKZSdkClientInfoApi(context).execute()
                .onErrorResumeNext((Throwable throwable) -> new GetKZSdkClientInfoApi(context).execute())
                .delay(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .flatMap(siteInfo -> {
                    // The delay emits on the main-thread scheduler, so this write and the progress
                    // update below run on the main thread.
                    KZGameCache.Client.putAIDCode(context, Util.getAppFlavor());
                    // The true value only triggers the next step.
                    return Observable.just(true);
                })
                .flatMap(isSuccess -> {
                    getView().updateProgress(75,
                            context.getString(R.string.loading_prefix, context.getString(R.string.loading_gamelist)),
                            1);
                    // Failures up to here get the same fallback as in getKZSdkClientInfoApi.
                    return new GetKZSdkGameApi(context).execute();
                })
                .onErrorReturn(throwable -> getView().onErrorReturn())
                .flatMap(kzGameList -> new GetKZSdkSportOddsDataApi(context).execute())
                .onErrorReturn(throwable -> getView().onSportBetOddsErrorReturn())
                .flatMap(sportBetModels -> Observable.just(MemberInfo.newInstance(new JSONObject())))
                .flatMap(memberInfo2 -> new GetKZSdkActivitiesApi(context).execute().map(activityInfos -> memberInfo2))
                .subscribe(memberInfo2 -> getView().getKZSdkClientInfoApiResponseMemberInfo(memberInfo2),
                        throwable -> getView().getKZSdkClientInfoApiThrowableMemberInfo("startInitAsCustom",throwable)));
    }

    @Override
    public void getAndroidVersionApi(Context context) {
        addDisposable(new GetAndroidVersionRx(context).execute().subscribe(
                getAndroidVersionResponse -> getView().getAndroidVersionResponse(getAndroidVersionResponse),
                getAndroidVersionThrowable -> getView().getAndroidVersionThrowable(getAndroidVersionThrowable)));
    }

    /**
     * aClass is not used here; it is handed unchanged to both view callbacks. Completion does
     * nothing.
     */
    @Override
    public void getKzSdkBlockIpSettingApi(Context context, Class<?> aClass) {
        addDisposable(new GetKZSdkIpBlockSettingApi(context).execute().subscribe(
                ipBlockSetting -> getView().getKZSdkBlockIpApiResponse( ipBlockSetting,  aClass),
                        throwable -> getView().getKZSdkBlockIpApiThrowable("getBlockIpSetting",throwable, aClass),
                        () -> {
                        }

                ));
    }


}
