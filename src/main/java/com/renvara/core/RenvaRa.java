/*
 * Holds process-wide session state (a token, an aid value and a language code) in a lazily created
 * singleton. The token, the language code and the game platform lists are persisted in one private
 * SharedPreferences file. init copies the stored token and language code into memory. setToken
 * runs ensureLoaded first, so the stored language code is read and loaded is set before the token
 * is replaced. aid lives only in memory, and the language code reaches storage only through
 * cacheLangCode. Game platform lists are cached as raw JSON text, one slot per requestSubGame
 * flag.
 */
package com.renvara.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvara.entity.gameplatform.GamePlatformContainer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class RenvaRa {

    private static final String PREF_FILE = "renvara_sdk";
    private static final String PREF_TOKEN = "token";
    private static final String PREF_LANG_CODE = "lang_code";
    private static final String PREF_GAME_LIST = "game_list_";

    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly constructed instance.
     */
    private static volatile RenvaRa instance;

    /**
     * Set by init; ensureLoaded reads it to decide whether stored values still need reading.
     */
    private volatile boolean loaded = false;
    private volatile String token = "";
    private volatile String aid = "";
    private volatile String langCode = "";

    private RenvaRa() {
    }

    public static RenvaRa getInstance() {
        // The outer check avoids locking once the instance exists. The inner check inside the lock
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (RenvaRa.class) {
                if (instance == null) {
                    instance = new RenvaRa();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the in-memory token and language code with the stored ones, or empty when nothing
     * is stored, so calling it after setLangCode discards that value.
     */
    public synchronized void init(Context context) {
        SharedPreferences preferences = getPreferences(context);
        token = preferences.getString(PREF_TOKEN, "");
        langCode = preferences.getString(PREF_LANG_CODE, "");
        loaded = true;
    }

    /**
     * Not synchronized, so two threads may both see loaded false and both run init, which repeats
     * the same reads.
     */
    void ensureLoaded(Context context) {
        if (!loaded) {
            init(context);
        }
    }

    public boolean hasToken() {
        return token != null && token.length() > 0;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(Context context, String token) {
        ensureLoaded(context);
        // Null is kept as the empty string, so hasToken then reports false.
        this.token = token == null ? "" : token;
        getPreferences(context).edit().putString(PREF_TOKEN, this.token).apply();
    }

    public void clearTokenCache(Context context) {
        setToken(context, "");
    }

    public String getAid() {
        return aid == null ? "" : aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getLangCode() {
        return langCode == null ? "" : langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    /**
     * Persists the current in-memory value, so call it after setLangCode; a null code is stored as
     * empty.
     */
    public void cacheLangCode(Context context) {
        getPreferences(context).edit().putString(PREF_LANG_CODE, getLangCode()).apply();
    }

    public void cacheGamePlatform(Context context, boolean requestSubGame, JSONArray gamePlatformJson) {
        if (gamePlatformJson == null) {
            return;
        }
        // The key ends in the flag's text, giving two separate slots: game_list_true and
        // game_list_false.
        getPreferences(context).edit().putString(PREF_GAME_LIST + requestSubGame, gamePlatformJson.toString()).apply();
    }

    public ArrayList<GamePlatformContainer> loadGamePlatformFromCache(Context context, boolean requestSubGame) {
        ArrayList<GamePlatformContainer> list = new ArrayList<>();
        // Reads the slot written by cacheGamePlatform with the same flag; an absent slot yields an
        // empty list.
        String json = getPreferences(context).getString(PREF_GAME_LIST + requestSubGame, "");
        if (json == null || json.isEmpty()) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // optJSONObject gives null for an element that is not an object, and that null is
                // still passed to newInstance.
                list.add(GamePlatformContainer.newInstance(array.optJSONObject(i)));
            }
        } catch (JSONException e) {
            // corrupt cache: nothing stored
        }
        return list;
    }

    private static SharedPreferences getPreferences(Context context) {
        // Uses the application context so any Context passed in opens the same private file.
        return context.getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }
}
