/*
 * Builds an app-side copy of a GamePlatform by reading each field of the source into a fresh
 * instance. For a GamePlatformCustom source it then swaps the id and both names for the custom
 * ones and also takes the banner, size flag and playable list. asList converts and sorts a whole
 * list by display order through compareTo, and createDummyInstance makes a placeholder that sorts
 * after entries with non-negative order.
 */
package com.obraro.obraro.object.game;

import com.renvara.entity.gameplatform.GamePlatform;
import com.renvara.entity.gameplatform.GamePlatformCustom;
import com.renvara.entity.gameplatform.Playable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class KZGamePlatform extends GamePlatform implements KZSerializable, Comparable {
    private boolean isCustom = false;
    private boolean isBig = false;
    private String banner = "";
    private ArrayList<Playable> playableArrayList = new ArrayList<>();

    /**
     * Wrapping happens first and sorting after, so the result is ordered by display order rather
     * than by input position; an exception from any copy propagates out of the call.
     */
    public static ArrayList<KZGamePlatform> asList(ArrayList<GamePlatform> list) {
        ArrayList<KZGamePlatform> newList = new ArrayList<>();
        for (GamePlatform gp : list)
            newList.add(new KZGamePlatform(gp));
        Collections.sort(newList);
        return newList;
    }
    public static KZGamePlatform createDummyInstance() {
        KZGamePlatform kzGamePlatform = new KZGamePlatform(null);
        kzGamePlatform.setDummy(true);
        // With display order Integer.MAX_VALUE, compareTo against any entry whose order is 0 or
        // more is never negative, so the dummy ends up last after sorting.
        kzGamePlatform.setDisplayorder(Integer.MAX_VALUE);
        return kzGamePlatform;
    }

    public KZGamePlatform(GamePlatform gamePlatform) {
        if (gamePlatform != null) {
            setGpid(gamePlatform.getGpid());
            setGpAccountid(gamePlatform.getGpAccountId());
            setGpname(gamePlatform.getGpname());
            setGpename(gamePlatform.getGpename());
            setDisplayorder(gamePlatform.getDisplayorder());
            setUrl(gamePlatform.getUrl());
            setImage(gamePlatform.getImage());
            setGamePlatformType(gamePlatform.getGamePlatformType());

            setPlayStatus(gamePlatform.getPlayStatus());
            setFrameIcons(gamePlatform.getFrameIcons());
            setStatusCode(gamePlatform.getStatusCode());

            setDummy(gamePlatform.isDummy());
            setChildArrayList(gamePlatform.getChildArrayList());
            setCategoryArrayList(gamePlatform.getCategoryArrayList());
            setGroupArrayList(gamePlatform.getGroupArrayList());

            // Generic fields are copied first and then partly overwritten: for a custom source
            // with gpid "7" and customgpid "c7", the result reports "c7", and the same holds for
            // both names.
            setCustom((gamePlatform instanceof GamePlatformCustom));
            if (isCustom()) {
                GamePlatformCustom custom = (GamePlatformCustom) gamePlatform;
                setGpid(custom.getCustomgpid());
                setGpname(custom.getCustomgpname());
                setGpename(custom.getCustomgpename());

                setBanner(custom.getBanner());
                setBig(custom.isBig());
                setPlayableArrayList(custom.getPlayableArrayList());
            }
        }
    }


    public String getDisplayName() {
        return getGpname();
    }

    public String getDisplayName(Locale locale) {
        // Locale.equals compares language, country and variant, so only a plain English locale
        // gets the English name; Locale.US, for example, falls back to getGpname.
        if (locale.equals(Locale.ENGLISH)) {
            return getGpename();
        } else {
            return getDisplayName();
        }
    }

    public boolean hasOpenStatus() {
        // Any non-zero status code counts as open, negative ones included.
        return super.getStatusCode() != 0;
    }

    public boolean hasProprietaryApp() {
        return getPlayStatus().contains(PlayStatus.ENABLE_APP);
    }


    @Override
    public int compareTo(Object instance) {
        return getDisplayorder() - ((KZGamePlatform) instance).getDisplayorder();
    }

    public String getBanner() {
        return banner;
    }

    public boolean isBig() {
        return isBig;
    }

    public ArrayList<Playable> getPlayableArrayList() {
        return playableArrayList;
    }

    public boolean isCustom() {
        return isCustom;
    }

    private void setBanner(String banner) {
        this.banner = banner;
    }

    private void setBig(boolean big) {
        isBig = big;
    }

    private void setCustom(boolean custom) {
        isCustom = custom;
    }

    /**
     * Stores the given list itself, so later changes made through either reference are seen by
     * both.
     */
    public void setPlayableArrayList(ArrayList<Playable> playableArrayList) {
        this.playableArrayList = playableArrayList;
    }
}
