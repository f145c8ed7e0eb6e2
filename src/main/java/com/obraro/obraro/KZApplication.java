/*
 * Keeps session state for the whole process in static fields: site info, main page (member) info
 * and the filtered game platform list. The static getters return fresh empty defaults instead of
 * null. onCreate clears that state before the Dagger injector is built, then sets up logging and
 * the two SDK initialisations. When the fields are empty, safeCheckKZGames refills them from
 * KZGameCache. requestLogout calls the logout API only for a logged-in user, and finishLogout
 * wipes the stored member data and restarts the app at LoginActivity.
 */
package com.obraro.obraro;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkLogoutApi;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.component.DaggerIn1AppComponent;
import com.obraro.obraro.object.MainPageInfo;
import com.obraro.obraro.object.SiteInfo;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.object.game.KZGamePlatformContainer;
import com.obraro.obraro.object.game.KZGameUtil;
import com.obraro.obraro.ui.login.LoginActivity;
import com.obraro.obraro.util.OpenInstallUtil;
import com.renvara.core.RenvaRa;
import com.renvara.entity.ClientInfo;
import com.renvara.entity.gameplatform.GamePlatformContainer;

import java.util.ArrayList;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import timber.log.Timber;

public class KZApplication extends DaggerApplication {

    /**
     * Assigned in onCreate and null before it runs, so KZSDKJniPlugin.getDirectIp relies on
     * onCreate having run.
     */
    private static KZApplication instance;

    private static SiteInfo siteInfo;
    private static MainPageInfo mainPageInfo;
    /**
     * Replaced, not mutated. Every assignment after onCreate goes through filterGames.
     */
    private static ArrayList<GamePlatformContainer> gamePlatformContainerList = new ArrayList<>();

    public static KZApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Clears the statics before super.onCreate(), which in DaggerApplication performs
        // injection, so nothing injected sees session data from an earlier run.
        instance = this;
        siteInfo = null;
        mainPageInfo = null;
        gamePlatformContainerList = new ArrayList<>();
        super.onCreate();

        // Plants one DebugTree only, so a second onCreate cannot make every log line print twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        RenvaRa.getInstance().init(this);
        OpenInstallUtil.init(this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerIn1AppComponent.builder().application(this).build();
    }

    public static SiteInfo getSiteInfo() {
        return siteInfo;
    }

    public static void setSiteInfo(SiteInfo info) {
        siteInfo = info;
    }

    /**
     * A site info that is missing, or that has no client info, gives a new
     * ClientInfo.newInstance(null) on each call, so changes made to that default are not kept.
     */
    public static ClientInfo getClientInfo() {
        // Copies the static into a local so the null check and the use see the same object even if
        // setSiteInfo runs in between.
        SiteInfo info = siteInfo;
        ClientInfo clientInfo = info != null ? info.getClientInfo() : null;
        return clientInfo != null ? clientInfo : ClientInfo.newInstance(null);
    }

    /**
     * Without a stored value, each call builds a new empty MainPageInfo, and edits to it are lost.
     */
    public static MainPageInfo getMainPageInfo() {
        MainPageInfo info = mainPageInfo;
        return info != null ? info : MainPageInfo.newInstance();
    }

    public static void setMainPageInfo(MainPageInfo info) {
        mainPageInfo = info;
    }

    /**
     * The user is a guest when there is no main page info, no member, or RenvaRa reports no token.
     * Otherwise the user is a guest only if both player id and player name are empty. For example,
     * a token with playerId "" and playerName "bob" counts as logged in, and getPlayerName also
     * falls back to the member's name.
     */
    public static boolean inGuestMode() {
        MainPageInfo info = mainPageInfo;
        if (info == null || info.getMemberInfo() == null || !RenvaRa.getInstance().hasToken()) {
            return true;
        }
        return TextUtils.isEmpty(info.getPlayerId()) && TextUtils.isEmpty(info.getPlayerName());
    }

    /**
     * A null list becomes an empty list inside filterGames.
     */
    public static void setGamePlatformContainerList(ArrayList<GamePlatformContainer> list) {
        gamePlatformContainerList = filterGames(list);
    }

    public static ArrayList<KZGamePlatformContainer> getGames(Context context) {
        return getGames(context, false);
    }

    /**
     * Reads the stored games when asked, or when memory holds none. A stored list that is empty
     * leaves the in-memory list untouched, so a reload never wipes known games. Each call wraps
     * the current list in new KZGamePlatformContainer objects.
     */
    public static ArrayList<KZGamePlatformContainer> getGames(Context context, boolean reloadFromCache) {
        if (context != null && (reloadFromCache || gamePlatformContainerList.isEmpty())) {
            ArrayList<GamePlatformContainer> storedGames = KZGameCache.Client.getStoredGames(context);
            if (!storedGames.isEmpty()) {
                gamePlatformContainerList = filterGames(storedGames);
            }
        }
        return KZGamePlatformContainer.asList(gamePlatformContainerList);
    }

    private static ArrayList<GamePlatformContainer> filterGames(ArrayList<GamePlatformContainer> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        try {
            return KZGameUtil.filterClientGames(list);
        } catch (Exception e) {
            Timber.d("filterClientGames: %s", e.getMessage());
            return list;
        }
    }

    /**
     * Fills only what is still null or empty, so data already in memory wins over the stored
     * copies. For the games it forces getGames to reload from the cache.
     */
    public static void safeCheckKZGames(Context context) {
        if (context == null) {
            return;
        }
        if (siteInfo == null) {
            siteInfo = KZGameCache.Client.getStoredSiteInfo(context);
        }
        if (mainPageInfo == null) {
            mainPageInfo = KZGameCache.User.getMemberInfo(context);
        }
        if (gamePlatformContainerList.isEmpty()) {
            getGames(context, true);
        }
    }

    public static void requestLogout(AbsActivity activity) {
        if (activity == null) {
            return;
        }
        // Guests have no server session, so the network call is skipped and the local logout runs
        // at once.
        if (inGuestMode()) {
            finishLogout(activity);
            return;
        }
        activity.onLoading();
        // Error toasts are suppressed, and finishLogout runs on both error and completion, so a
        // failed server logout still logs the user out locally. Items emitted by onNext are
        // ignored.
        activity.addDisposable(new GetKZSdkLogoutApi(activity)
                .suppressErrorToast(true)
                .execute()
                .subscribe(response -> {
                }, throwable -> finishLogout(activity), () -> finishLogout(activity)));
    }

    private static void finishLogout(AbsActivity activity) {
        Context context = activity.getApplicationContext();
        // Zeroes the last login timestamp and clears the stored member, then swaps in an empty
        // MainPageInfo so the in-memory state matches what was stored.
        KZGameCache.User.putLastLoginTimestamp(context, 0);
        KZGameCache.User.clearMemberInfo(context);
        mainPageInfo = MainPageInfo.newInstance();

        activity.onFinishLoading();
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every activity in the task, so Back cannot
        // return to a logged-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
