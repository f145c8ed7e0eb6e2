/*
 * Pairs the requests a game list presenter can start with the view callbacks that report their
 * results. The Playable and platform passed into a transfer or game-entry request come back in
 * that request's callbacks, so the view knows which game the result is for.
 */
package com.obraro.obraro.ui.GameList;

import android.content.Context;

import com.obraro.obraro.baseclass.AbsView;
import com.obraro.obraro.object.game.KZGamePlatform;
import com.renvara.entity.gameplatform.GamePlatform;
import com.renvara.entity.gameplatform.Playable;

public class GameListContract {
    interface View extends AbsView {
        /**
         * A transfer reports through up to three calls: this one with the success flag, then
         * either the throwable callback or the finish callback.
         */
        void getKZSdkTransferToGameApiResponse(boolean success);
        void getKZSdkTransferToGameApiThrowable(Throwable throwable, Playable playable, KZGamePlatform kzGamePlatform);
        void getKZSdkTransferToGameApiFinish(Playable playable, KZGamePlatform kzGamePlatform);

        void getKZSdkEnterGameApiResponse(String url, Playable playable, GamePlatform platform);
    }

    interface Presenter {
        void callKZSdkTransferToGameApi(Context context, Playable playable, KZGamePlatform kzGamePlatform);
        void callKZSdkMemberInfoApi(Context context);
        void callKZSdkEnterGameApi(Context context, Playable playable, GamePlatform platform);
    }
}
