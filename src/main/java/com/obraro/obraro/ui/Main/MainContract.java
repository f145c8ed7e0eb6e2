/*
 * Declares the contract between the main screen's presenter and its view: the Presenter starts
 * requests for member info, entering a game, deposit options, recycling game balance and sending
 * the FCM token, and the View receives each outcome through matching callbacks.
 */
package com.obraro.obraro.ui.Main;

import android.content.Context;

import com.obraro.obraro.baseclass.AbsView;
import com.obraro.obraro.object.game.KZGamePlatform;
import com.renvara.entity.MemberInfo;
import com.renvara.entity.deposit.DepositOption;
import com.renvara.entity.gameplatform.Playable;

import retrofit2.Response;

public class MainContract {
    interface Presenter {
        void callKZSdkMemberInfoApi(Context context);

        void callKZSdkEnterGameApi(Context context, Playable playable, KZGamePlatform platform, boolean isDemo, String gameOption);

        void callKZSdkDepositOptionApi(Context context);

        void requestGetMemberInfoRx(Context context);

        void oneClickRecyclingRx(Context context, Playable playable, KZGamePlatform platform);

        void sendFcmTokenRx(Context context);
    }

    /**
     * Recycling and enter-game callbacks carry the same Playable and KZGamePlatform the presenter
     * was given, so the view knows which game a result belongs to.
     */
    interface View extends AbsView {
        void getKZSdkEnterGameApiResponse(String url, Playable playable, KZGamePlatform platform);

        void getDepositOptionRxResponse(DepositOption depositOption);

        void getMemberInfoRxResponse(MemberInfo memberInfo);

        void getFcmTokenResponse(Response<String> fcmTokenResponse);

        void getFcmTokenThrowable(Throwable e);

        void oneClickRecyclingResponse(Boolean isSuccess);

        void oneClickRecyclingThrowable(Throwable throwable, Playable playable, KZGamePlatform kzGamePlatform);

        void oneClickRecyclingFinish(Playable playable, KZGamePlatform kzGamePlatform);
    }
}
