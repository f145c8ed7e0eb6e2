/*
 * Persists app, site and user state in Android shared preferences, using the string read and write
 * helpers inherited from SharePrefUtil. Booleans are stored as the strings "true" or "false",
 * single objects as Gson JSON, and lists as JSON array text built by convertArrayList.
 * AppPreference holds launch and locale flags and Client holds site-level data, both in the base
 * preference file; User holds login, settings and game lists. Game history and favorites go to a
 * file named per site by getStorageId, and the default bank card to a file named per site and
 * player.
 */
package com.obraro.obraro.object.game;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.object.LocaleList;
import com.obraro.obraro.object.MainPageInfo;
import com.obraro.obraro.object.SiteInfo;
import com.obraro.obraro.util.Constant;
import com.obraro.obraro.util.SharePrefUtil;
import com.obraro.obraro.util.Util;
import com.renvara.core.RenvaRa;
import com.renvara.entity.ActivityItem;
import com.renvara.entity.BankCard;
import com.renvara.entity.EWalletCard;
import com.renvara.entity.IpBlockSetting;
import com.renvara.entity.RedPocketInfo;
import com.renvara.entity.SportOddsData;
import com.renvara.entity.WithdrawInfo;
import com.renvara.entity.gameplatform.GamePlatformAccount;
import com.renvara.entity.gameplatform.GamePlatformContainer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;

import org.json.JSONArray;

import timber.log.Timber;

/**
 * Groups the preference accessors into three nested static holders over one set of inherited
 * helpers; it holds no instance state, so every call goes straight to preferences through the
 * given Context.
 */
public class KZGameCache extends SharePrefUtil {

    /**
     * Device-wide flags and version tracking, all kept in the base preference file.
     */
    public static class AppPreference {

        /**
         * Reads false until setFirstTimeLaunch(true) has written "true", because the default here
         * is "false".
         */
        public static boolean isFirstTimeLaunch(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_FIRST_TIME_LAUNCH", "false").equals("true");
        }

        public static void setFirstTimeLaunch(Context context, boolean isFirstTimeLaunch) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_FIRST_TIME_LAUNCH", isFirstTimeLaunch ? "true" : "false");
        }

        /**
         * Unlike the launch flag, this defaults to "true", so a fresh install counts as a first
         * login until setFirstTimeLogin(false) is called.
         */
        public static boolean isFirstTimeLogin(Context context) {
            return KZGameCache.getString(context, Constant.Pref.FILE_NAME, "PREF_FIRST_TIME_LOGIN", "true").equals("true");
        }

        public static void setFirstTimeLogin(Context context, boolean isFirstTimeLogin) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_FIRST_TIME_LOGIN", isFirstTimeLogin ? "true" : "false");
        }

        /**
         * The empty default means any value other than the exact string "true", including an
         * absent key, reads as disabled.
         */
        public static boolean useBiometric(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_BIOMETRIC", "").equals("true");
        }

        public static void setUseBiometric(Context context, boolean enabled) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_BIOMETRIC", enabled ? "true" : "false");
        }

        public static boolean isAutoLogin(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_AUTO_LOGIN", "").equals("true");
        }

        public static void setAutoLogin(Context context, boolean enabled) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_AUTO_LOGIN", enabled ? "true" : "false");
        }

        public static boolean isRememberPassword(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_REMEMBER_PW", "").equals("true");
        }

        public static void setRememberPassword(Context context, boolean enabled) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_REMEMBER_PW", enabled ? "true" : "false");
        }

        /**
         * Returns the version name stored before this call, not the current one. When nothing is
         * stored or it differs (ignoring case) from Util.getAppVersion(), it saves the current
         * version and turns on the what's-new flag. For example, with "1.2" stored and the app at
         * "1.3", it returns "1.2", stores "1.3" and sets the flag; a second call returns "1.3" and
         * changes nothing. On a first run it returns null.
         */
        public static String getLatestVersion(Context context) {
            String latestVersionName = getString(context, Constant.Pref.FILE_NAME, "PREF_LASTEST_VERSION", null);

            if (TextUtils.isEmpty(latestVersionName) || !latestVersionName.equalsIgnoreCase(Util.getAppVersion())) {
                putLatestVersion(context, Util.getAppVersion());
                setDisplayWhatsNew(context, true);
            }

            return latestVersionName;
        }

        public static void putLatestVersion(Context context, String latestVersionName) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_LASTEST_VERSION", latestVersionName);
        }

        public static boolean isDisplayWhatsNew(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_DISPLAY_WHATS_NEW", "").equals("true");
        }

        public static void setDisplayWhatsNew(Context context, boolean status) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_DISPLAY_WHATS_NEW", status ? "true" : "false");
        }

        public static void setLanguagePref(Context context, String language) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_LOCALE_LANGUAGE", language);
        }

        /**
         * Falls back to the English locale code from LocaleList when no language has been saved.
         */
        public static String getLanguagePref(Context context) {
            String localeCode = getString(context, Constant.Pref.FILE_NAME, "PREF_LOCALE_LANGUAGE", LocaleList.ENG.getLocaleCode());

            return localeCode;
        }
    }

    /**
     * Site-level data: the AID code, site info, cached lists (activities, bank cards, e-wallet
     * cards, game platform accounts), withdraw and red pocket info, and a stored UUID string.
     */
    public static class Client {

        /**
         * Resets only the AID code, stored site info and activities; bank cards, accounts,
         * withdraw info and the other keys in this holder keep their values.
         */
        public static void clearCache(Context context) {
            clearAIDCode(context);
            clearStoredSiteInfo(context);
            clearStoredActivities(context);
        }


        /**
         * Cookie removal is bracketed by startSync and stopSync, then sync() runs last so the
         * cleared state is flushed from the WebView cookie store.
         */
        public static void clearCookies(Context context) {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
            cookieSyncManager.startSync();

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();

            cookieSyncManager.stopSync();
            cookieSyncManager.sync();
        }


        public static String getAIDCode(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_AID_CODE", null);
        }

        public static void putAIDCode(Context context, String aid) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_AID_CODE", aid);
        }

        /**
         * Writes an empty string rather than deleting the key, so getAIDCode returns ""
         * afterwards, not its null default.
         */
        private static void clearAIDCode(Context context) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_AID_CODE", "");
        }

        /**
         * An empty or missing value is turned into an exception so that it and any Gson parse
         * failure share one path: log the message and return null.
         */
        public static SiteInfo getStoredSiteInfo(Context context) {
            try {

                String siteInfoJson = getString(context, Constant.Pref.FILE_NAME, "PREF_SITE_INFO_JSON", "");

                if (TextUtils.isEmpty(siteInfoJson))
                    throw new IllegalArgumentException("No Stored Site Info");

                return new Gson().fromJson(siteInfoJson, SiteInfo.class);
            } catch (Exception e) {
                Timber.d(e.getMessage());
            }
            return null;
        }

        /**
         * When the incoming site id differs (ignoring case) from the stored AID code, site-scoped
         * game history and favorites are deleted before the new info is saved. The AID code itself
         * is not updated here, so it is compared as putAIDCode last left it. A null siteInfo
         * writes nothing.
         */
        public static void putStoredSiteInfo(Context context, SiteInfo siteInfo) {
            if (siteInfo != null) {
                if (!siteInfo.getSiteId().equalsIgnoreCase(getAIDCode(context)))
                    User.clearOnAIDChanged(context);

                String siteInfoJson = new Gson().toJson(siteInfo);
                putString(context, Constant.Pref.FILE_NAME, "PREF_SITE_INFO_JSON", siteInfoJson);
            }
        }

        private static void clearStoredSiteInfo(Context context) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_SITE_INFO_JSON", "");
        }

        /**
         * Delegates to the RenvaRa cache loader with its flag set to true; a null result or any
         * exception becomes an empty list, so callers never get null.
         */
        public static ArrayList<GamePlatformContainer> getStoredGames(Context context) {
            try {
                ArrayList<GamePlatformContainer> storedGames = RenvaRa.getInstance().loadGamePlatformFromCache(context, true);
                if (storedGames == null)
                    return new ArrayList<>();

                return storedGames;
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }

        public static String getAgentCodeForReg(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_AGENT_CODE", "");
        }

        public static void setAgentCodeForReg(Context context, String agentCode) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_AGENT_CODE", agentCode);
        }

        /**
         * With nothing stored the value is "", which the JSONArray constructor rejects; the
         * exception is swallowed and an empty list comes back. Parse errors end the same way.
         */
        public static ArrayList<ActivityItem> getStoredActivities(Context context) {
            try {
                String jsonData = getString(context, Constant.Pref.FILE_NAME, "PREF_ACTIVITIES_INFO", "");
                return convertArrayList(context, new JSONArray(jsonData), ActivityItem.class);
            } catch (Exception e) {
            }
            return new ArrayList<>();
        }

        /**
         * A null list is ignored, so the previous value stays; an empty list is stored as "[]",
         * which reads back as an empty list.
         */
        public static void putStoredActivities(Context context, ArrayList<ActivityItem> activityList) {
            if (activityList != null) {
                String bookmark = convertArrayList(context, activityList).toString();
                putString(context, Constant.Pref.FILE_NAME, "PREF_ACTIVITIES_INFO", bookmark);
            }
        }

        public static ArrayList<BankCard> getStoredBankCardList(Context context) {
            try {
                String jsonData = getString(context, Constant.Pref.FILE_NAME, "PREF_BANK_CARD", "");
                return convertArrayList(context, new JSONArray(jsonData), BankCard.class);
            } catch (Exception e) {
            }
            return new ArrayList<>();
        }

        /**
         * Stored as JSON array text; a null list leaves the existing value unchanged.
         */
        public static void putStoredBankCardList(Context context, ArrayList<BankCard> bankCards) {
            if (bankCards != null) {
                String bookmark = convertArrayList(context, bankCards).toString();
                putString(context, Constant.Pref.FILE_NAME, "PREF_BANK_CARD", bookmark);
            }
        }

        private static void clearStoredActivities(Context context) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_ACTIVITIES_INFO", "");
        }

        /**
         * Returns an empty list when nothing is stored or the stored text cannot be parsed.
         */
        public static ArrayList<GamePlatformAccount> getStoredGamePlatformAccounts(Context context) {
            try {
                String jsonData = getString(context, Constant.Pref.FILE_NAME, "PREF_GAMEPLATFORM_ACCOUNT", "");
                return convertArrayList(context, new JSONArray(jsonData), GamePlatformAccount.class);
            } catch (Exception e) {
            }
            return new ArrayList<>();
        }

        public static void putStoredGamePlatformAccounts(Context context, ArrayList<GamePlatformAccount> gamePlatformAccounts) {
            if (gamePlatformAccounts != null) {
                String bookmark = convertArrayList(context, gamePlatformAccounts).toString();
                putString(context, Constant.Pref.FILE_NAME, "PREF_GAMEPLATFORM_ACCOUNT", bookmark);
            }
        }

        /**
         * Returns null when the key is absent or empty or the JSON cannot be parsed; the failure
         * is only logged.
         */
        public static WithdrawInfo getStoredWithdrawInfo(Context context) {
            try {
                String jsonData = getString(context, Constant.Pref.FILE_NAME, "PREF_WITHDRAW_INFO", null);
                if (TextUtils.isEmpty(jsonData))
                    throw new IllegalArgumentException("No Main Page Info");

                return new Gson().fromJson(jsonData, WithdrawInfo.class);
            } catch (Exception e) {
                Timber.d(e.getMessage());
            }
            return null;
        }

        public static void putStoredEWalletCard(Context context, ArrayList<EWalletCard> eWalletCards) {
            if (eWalletCards != null) {
                String data = convertArrayList(context, eWalletCards).toString();
                putString(context, Constant.Pref.FILE_NAME, "PREF_EWALLET_CARD", data);
            }
        }

        /**
         * Unlike the other list getters, this one returns null, not an empty list, when the value
         * is missing or unreadable, so callers must check for null.
         */
        public static ArrayList<EWalletCard> getStoredEWalletCard(Context context) {
            try {
                String jsonData = getString(context, Constant.Pref.FILE_NAME, "PREF_EWALLET_CARD", null);
                return convertArrayList(context, new JSONArray(jsonData), EWalletCard.class);
            } catch (Exception e) {
                Timber.d(e.getMessage());
            }
            return null;
        }

        public static void putStoredWithdrawInfo(Context context, WithdrawInfo withdrawInfo) {
            if (withdrawInfo != null) {
                String bookmark = new Gson().toJson(withdrawInfo);
                putString(context, Constant.Pref.FILE_NAME, "PREF_WITHDRAW_INFO", bookmark);
            }
        }

        public static void putRedPocketInfo(Context context, RedPocketInfo redPocketInfo) {
            if (redPocketInfo != null) {
                String bookmark = new Gson().toJson(redPocketInfo);
                putString(context, Constant.Pref.FILE_NAME, "PREF_RED_POCKET_INFO", bookmark);
            }
        }

        /**
         * Never returns null: an absent value or a parse failure both yield a freshly constructed
         * RedPocketInfo.
         */
        public static RedPocketInfo getRedPocketInfo(Context context) {
            try {
                String redPocketInfoJson = getString(context, Constant.Pref.FILE_NAME, "PREF_RED_POCKET_INFO", null);
                if (TextUtils.isEmpty(redPocketInfoJson)) {
                    return new RedPocketInfo();
                }

                return new Gson().fromJson(redPocketInfoJson, RedPocketInfo.class);
            } catch (Exception e) {
                Timber.d(e.getMessage());
            }
            return new RedPocketInfo();
        }

        public static void putMd5UUID(Context context, String md5UUID) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_MD5_UUID", md5UUID);
        }

        public static String getMd5UUID(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_MD5_UUID", "");
        }
    }

    /**
     * Per-user data: credentials, member info, settings, game history and favorites, red pocket
     * badge state, the FCM token and status, the default bank card, IP info and bet odds.
     */
    public static class User {

        /**
         * Clears the stored username, password and member info and resets the last-login time to
         * 0. User settings, game history, favorites and the other keys in this holder are left as
         * they are.
         */
        public static void clearCache(Context context) {
            clearStoredUsername(context);
            clearStoredPassword(context);
            clearMemberInfo(context);
            putLastLoginTimestamp(context, 0);
        }

        /**
         * The time is stored as decimal text; an empty value reads as 0, and "12345" reads as
         * 12345L.
         */
        public static long getLastLoginTimestamp(Context context) {
            String isLogin = getString(context, Constant.Pref.FILE_NAME, "PREF_USER_LAST_LOGIN", "");
            return TextUtils.isEmpty(isLogin) ? 0 : Long.parseLong(isLogin);
        }

        public static void putLastLoginTimestamp(Context context, long timeInMillis) {
            final String timestamp = timeInMillis + "";
            putString(context, Constant.Pref.FILE_NAME, "PREF_USER_LAST_LOGIN", timestamp);
        }



        public static String getStoredUsername(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_USER_NAME", "");
        }

        public static void putStoredUsername(Context context, String username) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_USER_NAME", username);
        }

        public static void clearStoredUsername(Context context) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_USER_NAME", "");
        }

        public static String getStoredPassword(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_USER_PASSWORD", "");
        }

        public static void putStoredPassword(Context context, String password) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_USER_PASSWORD", password);
        }

        public static void clearStoredPassword(Context context) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_USER_PASSWORD", "");
        }

        /**
         * Returns null when no member info is stored or it fails to parse, after logging the
         * message.
         */
        public static MainPageInfo getMemberInfo(Context context) {
            try {
                String mainPageInfoJson = getString(context, Constant.Pref.FILE_NAME, "PREF_MEMBER_INFO", "");

                if (TextUtils.isEmpty(mainPageInfoJson))
                    throw new IllegalArgumentException("No Main Page Info");

                return new Gson().fromJson(mainPageInfoJson, MainPageInfo.class);
            } catch (Exception e) {
                Timber.d(e.getMessage());
            }
            return null;
        }

        /**
         * Null input is ignored, so clearing must go through clearMemberInfo, which writes an
         * empty string that the getter reads as absent.
         */
        public static void putMemberInfo(Context context, MainPageInfo mainPageInfo) {
            if (mainPageInfo != null) {
                String mainPageInfoJson = new Gson().toJson(mainPageInfo);
                putString(context, Constant.Pref.FILE_NAME, "PREF_MEMBER_INFO", mainPageInfoJson);
            }
        }

        public static void clearMemberInfo(Context context) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_MEMBER_INFO", "");
        }

        /**
         * Goes through the inherited JSON-object helpers instead of putString, with the caller
         * passing the settings already serialized as a string.
         */
        public static void putUserSettings(Context context, String jsonObject) {
            putJsonObject(context, Constant.Pref.FILE_NAME, "PREF_USER_SETTING", jsonObject);
        }

        public static String getUserSettings(Context context) {
            return getJsonObject(context, Constant.Pref.FILE_NAME, "PREF_USER_SETTING", "");
        }

        public static void clearUserSettings(Context context) {
            putJsonObject(context, Constant.Pref.FILE_NAME, "PREF_USER_SETTING", "");
        }

        /**
         * Guest mode always gets an empty list and never reaches storage. Otherwise the list is
         * read from the site-scoped file, and a read or parse failure clears the key before an
         * empty list is returned.
         */
        public static ArrayList<String> getStoredUserGames(Context context) {
            if (KZApplication.inGuestMode())
                return new ArrayList<>();

            try {
                String jsonData = getString(context, getStorageId(StorageLevel.CLIENT, Constant.Pref.FILE_NAME), "PREF_GAME_HISTORY", "");

                return convertArrayList(context, new JSONArray(jsonData), String.class);
            } catch (Exception e) {
                Timber.d(e.getMessage());
                clearStoredUserGames(context);
            }
            return new ArrayList<String>();
        }

        /**
         * Merges new platforms into the stored history so the newest end up last and none appear
         * twice. For example, stored [A, B, C] plus the set {B, D} keeps A and C, then appends B
         * and D, giving [A, C, B, D]. A null or empty set, or guest mode, leaves storage
         * untouched.
         */
        public static void addStoredUserGames(Context context, LinkedHashSet<String> gamePlatform) {
            if (KZApplication.inGuestMode())
                return;

            if (gamePlatform != null && !gamePlatform.isEmpty()) {
                ArrayList<String> storedGamePlatform = getStoredUserGames(context);

                ArrayList<String> bookmark = new ArrayList<>();

                // Keep older entries not in the new set, then append the new ones at the end
                for (String platform : storedGamePlatform) {
                    if (gamePlatform.contains(platform))
                        continue;

                    bookmark.add(platform);
                }

                bookmark.addAll(gamePlatform);

                String gamePlatforms = convertArrayList(context, bookmark).toString();
                putString(context, getStorageId(StorageLevel.CLIENT, Constant.Pref.FILE_NAME), "PREF_GAME_HISTORY", gamePlatforms);

            }
        }

        /**
         * Writes an empty string set under the history key in the site-scoped file; guest mode
         * skips the write.
         */
        public static void clearStoredUserGames(Context context) {
            if (KZApplication.inGuestMode())
                return;

            HashSet<String> bookmark = new HashSet<>();
            putStringSet(context, getStorageId(StorageLevel.CLIENT, Constant.Pref.FILE_NAME), "PREF_GAME_HISTORY", bookmark);
        }

        /**
         * Guest mode gets an empty list. Otherwise the favorites are read from the site-scoped
         * file, and a missing or unreadable value is logged and returns an empty list.
         */
        public static ArrayList<String> getFavoriteGames(Context context) {
            if (KZApplication.inGuestMode())
                return new ArrayList<>();

            try {
                String jsonData = getString(context, getStorageId(StorageLevel.CLIENT, Constant.Pref.FILE_NAME), "PREF_FAVORITE_GAME", "");
                return convertArrayList(context, new JSONArray(jsonData), String.class);
            } catch (Exception e) {
                Timber.d(e.getMessage());
            }
            return new ArrayList<String>();
        }

        /**
         * Replaces the whole favorites list with the given one rather than appending to it.
         */
        public static void addFavoriteGames(Context context, ArrayList<String> gamePlatforms) {
            String json = convertArrayList(context, gamePlatforms).toString();
            putString(context, getStorageId(StorageLevel.CLIENT, Constant.Pref.FILE_NAME), "PREF_FAVORITE_GAME", json);
        }

        /**
         * Stores an empty JSON array, so getFavoriteGames afterwards returns an empty list; guest
         * mode skips the write.
         */
        public static void clearStoredFavoriteGames(Context context) {
            if (KZApplication.inGuestMode())
                return;

            ArrayList<String> bookmark = new ArrayList<>();
            String json = convertArrayList(context, bookmark).toString();
            putString(context, getStorageId(StorageLevel.CLIENT, Constant.Pref.FILE_NAME), "PREF_FAVORITE_GAME", json);
        }

        /**
         * Removes both site-scoped game keys outright. The file name comes from the site info held
         * by KZApplication at the time of the call, so it acts on the site currently active in the
         * app.
         */
        public static void clearOnAIDChanged(Context context) {
            deleteKey(context, getStorageId(StorageLevel.CLIENT, Constant.Pref.FILE_NAME), "PREF_GAME_HISTORY");
            deleteKey(context, getStorageId(StorageLevel.CLIENT, Constant.Pref.FILE_NAME), "PREF_FAVORITE_GAME");
        }

        /**
         * PointF is serialized field by field with Gson; a null point leaves the saved position in
         * place.
         */
        public static void setRedPocketPosition(Context context, PointF point) {
            if (point != null) {
                String pointF = new Gson().toJson(point);
                putString(context, Constant.Pref.FILE_NAME, "PREF_REDPOCKET_BADGE", pointF);
            }
        }

        /**
         * Returns null when no position is saved or the value fails to parse.
         */
        public static PointF getRedPocketPosition(Context context) {
            try {
                String pointF = getString(context, Constant.Pref.FILE_NAME, "PREF_REDPOCKET_BADGE", "");

                if (TextUtils.isEmpty(pointF))
                    throw new IllegalArgumentException("No PointF");

                return new Gson().fromJson(pointF, PointF.class);
            } catch (Exception e) {
                Timber.d(e.getMessage());
            }
            return null;
        }

        public static void setCloseRedPocketBadge(Context context, boolean enable) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_CLOSE_REDPOCKET_BADGE", enable ? "true" : "false");
        }

        public static boolean isCloseRedPocketBadge(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_CLOSE_REDPOCKET_BADGE", "").equals("true");
        }

        public static void setUserFcmToken(Context context, String token) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_USER_FCM_TOKEN", token);
        }

        /**
         * The empty default and the final return both produce "", so this never returns null.
         */
        public static String getUserFcmToken(Context context) {
            String token = getString(context, Constant.Pref.FILE_NAME, "PREF_USER_FCM_TOKEN", "");
            if (!TextUtils.isEmpty(token))
                return token;

            return "";
        }

        public static void setFcmTokenResStatus(Context context, String status) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_FCM_TOKEN_RES_STATUS", status);
        }

        /**
         * An absent status comes back as "", never null.
         */
        public static String getFcmTokenResStatus(Context context) {
            String status = getString(context, Constant.Pref.FILE_NAME, "PREF_FCM_TOKEN_RES_STATUS", "");
            if (!TextUtils.isEmpty(status))
                return status;

            return "";
        }

        /**
         * Saved in the per-player file from getStorageId, so each player on each site keeps a
         * separate default card.
         */
        public static void setDefaultBankCard(Context context, String bankId) {
            putString(context, getStorageId(StorageLevel.PLAYER, Constant.Pref.FILE_NAME), "PREF_DEFAULT_BANKCARD", bankId);
        }

        public static String getDefaultBankCard(Context context) {
            return getString(context, getStorageId(StorageLevel.PLAYER, Constant.Pref.FILE_NAME), "PREF_DEFAULT_BANKCARD", "");
        }


        /**
         * The value is written under the key ending in SHOW, and the getter below reads the same
         * key.
         */
        public static void setTransferTutorialHide(Context context, boolean enable) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_TRANSFER_TUTORIAL_SHOW", enable ? "true" : "false");
        }
        public static boolean getTransferTutorialHide(Context context) {
            return getString(context, Constant.Pref.FILE_NAME, "PREF_TRANSFER_TUTORIAL_SHOW", "").equals("true");
        }

        public static void setUserIpInfo(Context context, IpBlockSetting ipBlockSetting) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_USER_IP_INFO", new Gson().toJson(ipBlockSetting, IpBlockSetting.class));
        }

        /**
         * There is no try/catch here. When nothing is stored the input is an empty string, and
         * Gson returns null for empty input, so callers get null.
         */
        public static IpBlockSetting getUserIpInfo(Context context) {
            IpBlockSetting ipBlockSetting = new Gson().fromJson(getString(context, Constant.Pref.FILE_NAME, "PREF_USER_IP_INFO", "")
                    , IpBlockSetting.class);
            return ipBlockSetting;
        }

        /**
         * Same encoding as the last-login time: decimal text, with an empty value read as 0.
         */
        public static long getClosedRedPocketTimestamp(Context context) {
            String closedTime = getString(context, Constant.Pref.FILE_NAME, "PREF_CLOSE_REDPOCKET_BADGE_TIMESTAMP", "");
            return TextUtils.isEmpty(closedTime) ? 0 : Long.parseLong(closedTime);
        }

        public static void putClosedRedPocketTimestamp(Context context, long timeInMillis) {
            final String timestamp = timeInMillis + "";
            putString(context, Constant.Pref.FILE_NAME, "PREF_CLOSE_REDPOCKET_BADGE_TIMESTAMP", timestamp);
        }

        public static void setUserBetOddsInfo(Context context, ArrayList<SportOddsData> oddsData) {
            putString(context, Constant.Pref.FILE_NAME, "PREF_USER_BET_ODDS_INFO", new Gson().toJson(oddsData));
        }

        /**
         * The TypeToken carries the generic element type, so Gson builds SportOddsData items and
         * not raw maps. With nothing stored the empty input yields null.
         */
        public static ArrayList<SportOddsData> getUserBetOddsInfo(Context context) {
            ArrayList<SportOddsData> oddsData = new Gson().fromJson(getString(context, Constant.Pref.FILE_NAME, "PREF_USER_BET_ODDS_INFO", "")
                    , new TypeToken<ArrayList<SportOddsData>>(){}.getType());
            return oddsData;
        }


    }

    // Builds a preference file name scoped to the current site, or to the current site and player
    private static String getStorageId(StorageLevel storageLevel, String originalStorageName) {
        // A null level returns "", which is also what the default branch returns.
        if (storageLevel == null)
            return "";

        String siteId = "";
        String playerId = "";
        if (KZApplication.getSiteInfo() != null)
            siteId = KZApplication.getSiteInfo().getSiteId();

        if (KZApplication.getMainPageInfo() != null)
            playerId = KZApplication.getMainPageInfo().getPlayerId();

        // If the file name is F, the site id is S1 and the player id is P9, CLIENT gives "F_S1"
        // and PLAYER gives "F_S1_P9". Missing site or main page info leaves that id empty, so
        // CLIENT would give "F_".
        switch (storageLevel) {
            case CLIENT:
                return String.format(originalStorageName + "_%s", siteId);
            case PLAYER:
                return String.format(originalStorageName + "_%s_%s", siteId, playerId);
            default:
                return "";

        }
    }

    /**
     * Selects how narrowly getStorageId scopes a file name: CLIENT adds the site id, PLAYER adds
     * the site and player ids.
     */
    enum StorageLevel {
        CLIENT, PLAYER
    }
}
