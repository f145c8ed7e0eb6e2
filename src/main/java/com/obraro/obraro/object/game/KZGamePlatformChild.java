/*
 * Copies a GamePlatformChild into a Playable subclass that keeps its own game id and URL. The
 * constructor stores the source's getGpid and getUrl in private fields, and the overridden getGpid
 * and getUrl return those instead of the inherited values. asList wraps a list and sorts it by
 * display order, while getGpChildId and getImage derive an id and a localized image path from the
 * stored data.
 */
package com.obraro.obraro.object.game;

import android.text.TextUtils;

import com.renvara.entity.gameplatform.GamePlatformChild;
import com.renvara.entity.gameplatform.Playable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class KZGamePlatformChild extends GamePlatformChild implements Playable, KZSerializable, Comparable {
    private String gameId, gameUrl;
    private boolean isDummy = false;

    public KZGamePlatformChild(GamePlatformChild gamePlatformChild) {
        if (gamePlatformChild != null) {
            setGpChildId(gamePlatformChild.getGpChildId());
            setGpGameId(gamePlatformChild.getGpid());
            setGamePlatform(gamePlatformChild.getGamePlatform());
            setChildGroupId(gamePlatformChild.getChildGroupId());
            setChildName(gamePlatformChild.getChildName());
            setChildEnName(gamePlatformChild.getChildEnName());
            setGameUrl(gamePlatformChild.getUrl());
            setImage(gamePlatformChild.getImage());
            setDisplayorder(gamePlatformChild.getDisplayorder());
            setEnabled(gamePlatformChild.isEnabled());
            setCategorysSet(gamePlatformChild.getCategorysSet());
            setUrlSuffix(gamePlatformChild.getUrlSuffix());
        }
    }

    public static ArrayList<KZGamePlatformChild> asList(ArrayList<GamePlatformChild> list) {
        ArrayList<KZGamePlatformChild> kzGamePlatformChildList = new ArrayList<>();
        for (GamePlatformChild child : list) {
            // A child whose copy throws is skipped silently before sorting.
            try {
                kzGamePlatformChildList.add(new KZGamePlatformChild(child));
            } catch (Exception e) {

            }
        }
        Collections.sort(kzGamePlatformChildList);
        return kzGamePlatformChildList;
    }

    private void setDummy(boolean dummy) {
        isDummy = dummy;
    }

    public static KZGamePlatformChild createDummyInstance() {
        KZGamePlatformChild kzGamePlatform = new KZGamePlatformChild(null);
        kzGamePlatform.setDummy(true);
        // Order Integer.MAX_VALUE places the dummy after all children with non-negative order.
        kzGamePlatform.setDisplayorder(Integer.MAX_VALUE);
        return kzGamePlatform;
    }

    @Override
    public String getGpChildId() {
        if (TextUtils.isEmpty(super.getGpChildId())) {
            // Fallback when no child id is stored: the overridden getGpid, which is the copied
            // game id, is joined with the account id and all whitespace is stripped, so "ab c" and
            // "12" yield "abc12".
            String string = getGpid().concat(getGpAccountId());
            return string.replaceAll("\\s+", ""); //Remove all whitespace.
        } else {
            return super.getGpChildId();
        }
    }

    public boolean isDummy() {
        return isDummy;
    }

    @Override
    public int compareTo(Object instance) {
        return getDisplayorder() - ((KZGamePlatformChild) instance).getDisplayorder();
    }

    private void setGameUrl(String str) {
        gameUrl = str;
    }

    private void setGpGameId(String str) {
        gameId = str;
    }

    @Override
    public String getUrl() {
        return gameUrl;
    }

    @Override
    public String getGpid() {
        return gameId;
    }

    public String getImage(Locale locale) {
        // Only a locale equal to Locale.CHINESE, language zh with no country, keeps the original
        // image; every other locale gets the _en variant.
        if (!locale.equals(Locale.CHINESE)) {
            String originalImage = super.getImage();
            // The path must contain a dot, since otherwise lastIndexOf returns -1 and substring
            // throws. Every occurrence of the extension text is replaced, so "img/slot.png"
            // becomes "img/slot_en.png".
            String extension = originalImage.substring(originalImage.lastIndexOf("."));

            return originalImage.replace(extension, "_en" + extension);
        } else {
            return super.getImage();
        }
    }
}
