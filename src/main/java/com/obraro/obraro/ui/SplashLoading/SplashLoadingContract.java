/*
 * Declares the two sides of the splash-loading contract. The Presenter starts requests for client
 * info, member info, the Android version and IP block settings. Each outcome reaches the View
 * through a paired response or throwable method. The View also receives progress updates and
 * returns lists of game platforms and sport odds data. For the block-IP request, the Presenter
 * method takes a Class argument and both of its View callbacks take one too.
 */
package com.obraro.obraro.ui.SplashLoading;

import android.content.Context;

import com.obraro.obraro.baseclass.AbsView;
import com.obraro.obraro.object.AppUpdateInfo;
import com.obraro.obraro.object.game.KZGamePlatformContainer;
import com.renvara.entity.IpBlockSetting;
import com.renvara.entity.MemberInfo;
import com.renvara.entity.SportOddsData;

import java.util.ArrayList;

public class SplashLoadingContract {
    interface View extends AbsView {
        /**
         * Unlike displayProgress, which takes only the progress value, this method also takes a
         * message and an interval value.
         */
        void updateProgress(int progress, String loadingMessage, int timeIntervalMessage);
        void displayProgress(int progress);
        ArrayList<KZGamePlatformContainer> onErrorReturn();
        ArrayList<SportOddsData> onSportBetOddsErrorReturn();

        void getKZSdkClientInfoApiResponseMemberInfo(MemberInfo memberInfo);
        void getKZSdkClientInfoApiThrowableMemberInfo(String apiName, Throwable throwable);
        void getKZSdkMemberInfoResponse(MemberInfo memberInfo);
        void getKZSdkMemberInfoThrowable(Throwable throwable);
        void getAndroidVersionResponse(AppUpdateInfo appUpdateInfo);
        void getAndroidVersionThrowable(Throwable throwable);
        void getKZSdkBlockIpApiResponse(IpBlockSetting ipBlockSetting,Class<?> nextClass);
        void getKZSdkBlockIpApiThrowable(String apiName,Throwable throwable, Class<?> nextClass);
    }

    interface Presenter {
        void getKZSdkClientInfoApi(Context context);
        void getKZSdkMemberInfoApi(Context context);
        void getAndroidVersionApi(Context context);
        void customGetKZSdkClientInfoApi(Context context);
        void getKzSdkBlockIpSettingApi(Context context,Class<?> nextClass);
    }
}
