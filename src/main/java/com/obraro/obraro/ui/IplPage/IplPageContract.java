/*
 * Defines how the IPL page's presenter and view talk. The Presenter lists requests for IPL match
 * data, the activity list, activity content, applying to an activity, a WhatsApp send, game entry,
 * member info and one-click recycling. The View lists a callback for each outcome.
 */
package com.obraro.obraro.ui.IplPage;

import android.content.Context;

import com.obraro.obraro.baseclass.AbsView;
import com.obraro.obraro.object.ActivityInfo;
import com.obraro.obraro.object.game.KZGamePlatform;
import com.renvara.entity.ActivityItem;
import com.renvara.entity.IplMatchesData;
import com.renvara.entity.gameplatform.Playable;

import java.util.ArrayList;

public class IplPageContract {
    interface View extends AbsView {

        void getKZSdkIplMatchDataApiResponse(IplMatchesData iplMatchesData);

        /**
         * Every Throwable callback here takes a tag string naming the request that failed, so one
         * handler can tell the calls apart.
         */
        void getKZSdkIplMatchDataApiThrowable(String tag, Throwable e);

        /**
         * The ActivityInfo given to the apply and content requests comes back with the result, so
         * the view knows which activity it concerns.
         */
        void getKZSdkApplyActivityApiResponse(boolean success, ActivityInfo activityInfo);

        void getKZSdkApplyActivityApiThrowable(String tag, Throwable e);

        void getKZSdkActivityContentApiResponse(String itemContent, ActivityInfo activityInfo);

        void getKZSdkActivityContentApiThrowable(String tag, Throwable e);

        void getKZSdkActivitiesApiResponse(ArrayList<ActivityItem> activityLists);

        void getKZSdkActivitiesApiThrowable(String tag, Throwable e);

        void oneClickRecyclingResponse(Boolean b);

        /**
         * As with the maintenance screen, the recycling callbacks carry the Playable and platform
         * from the request so the view can continue with that game.
         */
        void oneClickRecyclingThrowable(Throwable e, Playable playable, KZGamePlatform gamePlatform);

        void oneClickRecyclingFinish(Playable playable, KZGamePlatform gamePlatform);

        void getKZSdkEnterGameApiResponse(String url, Playable playable, KZGamePlatform gamePlatform);

        void getKZSdkIplSendWhatsappApiResponse(Boolean bool);

        void getKZSdkIplSendWhatsappApiThrowable(String tag, Throwable e);
    }

    interface Presenter {
        void getKZSdkApplyActivityApi(Context context, ActivityInfo activityInfo);

        void getKZSdkActivityContentApi(Context context, ActivityInfo activityInfo);

        void getKZSdkActivitiesApi(Context context);

        void oneClickRecyclingRx(Context context, Playable playable, KZGamePlatform gamePlatform);

        void callKZSdkEnterGameApi(Context context, Playable playable, KZGamePlatform gamePlatForm, boolean isDemo, String parameter);

        void callKZSdkMemberInfoApi(Context context);

        void getKZSdkIplSendWhatsappApi(Context context, String sendWhatsapp);

        void getKZSdkIplMatchDataApi(Context context);
    }
}
