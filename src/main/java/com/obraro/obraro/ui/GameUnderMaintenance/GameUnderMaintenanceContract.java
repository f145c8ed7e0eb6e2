/*
 * Declares the two sides of the game-under-maintenance screen: Presenter requests for game entry,
 * member info and one-click recycling, and View callbacks through which their results come back.
 */
package com.obraro.obraro.ui.GameUnderMaintenance;

import android.content.Context;

import com.obraro.obraro.baseclass.AbsView;
import com.obraro.obraro.object.game.KZGamePlatform;
import com.renvara.entity.MemberInfo;
import com.renvara.entity.gameplatform.Playable;

public class GameUnderMaintenanceContract {

    interface View extends AbsView {

        void oneClickRecyclingResponse(Boolean b);

        /**
         * The throwable and finish callbacks get back the same Playable and platform given to the
         * request, so the view knows which game the recycling was for.
         */
        void oneClickRecyclingThrowable(Throwable e, Playable playable, KZGamePlatform gamePlatform);

        void oneClickRecyclingFinish(Playable playable, KZGamePlatform gamePlatform);

        void getMemberInfoRxResponse(MemberInfo memberInfo);

        void getKZSdkEnterGameApiResponse(String url, Playable playable, KZGamePlatform gamePlatform);
    }

    interface Presenter {
        void callKZSdkEnterGameApi(Context context, Playable playable, KZGamePlatform gamePlatForm, boolean isDemo, String parameter);

        void oneClickRecyclingRx(Context context, Playable playable, KZGamePlatform gamePlatform);

        void callKZSdkMemberInfoApi(Context context);
    }
}
