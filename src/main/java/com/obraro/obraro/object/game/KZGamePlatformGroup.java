/*
 * Copies a GamePlatformGroup into this subclass, with asList sorting by display order, and adds a
 * lookup of its children by category plus a getGamePlatform that returns the wrapping
 * KZGamePlatform.
 */
package com.obraro.obraro.object.game;

import com.renvara.entity.gameplatform.GamePlatformChild;
import com.renvara.entity.gameplatform.GamePlatformGroup;

import java.util.ArrayList;
import java.util.Collections;

public class KZGamePlatformGroup extends GamePlatformGroup implements KZSerializable, Comparable {

    public static ArrayList<KZGamePlatformGroup> asList(ArrayList<GamePlatformGroup> list) {
        ArrayList<KZGamePlatformGroup> newList = new ArrayList<>();
        for (GamePlatformGroup group : list) {
            try {
                // Copies that throw are dropped silently.
                newList.add(new KZGamePlatformGroup(group));
            } catch (Exception e) {

            }
        }
        Collections.sort(newList);
        return newList;
    }

    private KZGamePlatformGroup(GamePlatformGroup gamePlatformGroup) {
        if (gamePlatformGroup != null) {
            setChildGroupId(gamePlatformGroup.getChildGroupId());
            setChildGroupName(gamePlatformGroup.getChildGroupName());
            setImage(gamePlatformGroup.getImage());
            setDisplayorder(gamePlatformGroup.getDisplayorder());
            setChildArrayList(gamePlatformGroup.getChildArrayList());
            setCategoryArrayList(gamePlatformGroup.getCategoryArrayList());
        }
    }

    public ArrayList<GamePlatformChild> getChildListByCategory(KZGamePlatformCategory category) {
        ArrayList<GamePlatformChild> list = new ArrayList<>();
        for (GamePlatformChild child : getChildArrayList()) {
            // The category id is parsed as an int on each child, so a non-numeric id throws
            // NumberFormatException; a child is kept when its category set holds that number.
            if (child.getCategorysSet().contains(Integer.parseInt(category.getChildCategoryId()))) {
                list.add(child);
            }
        }
        return list;
    }

    @Override
    public KZGamePlatform getGamePlatform() {
        // Builds a new wrapper on every call, so two calls never return the same object; a null
        // platform yields an empty KZGamePlatform rather than null.
        return new KZGamePlatform(super.getGamePlatform());
    }

    @Override
    public int compareTo(Object instance) {
        KZGamePlatformGroup compare = (KZGamePlatformGroup) instance;
        return getDisplayorder() - compare.getDisplayorder();
    }
}
