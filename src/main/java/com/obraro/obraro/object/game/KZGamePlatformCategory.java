/*
 * Copies GamePlatformCategory records into this subclass and sorts them by display order; because
 * the constructor is private, instances come only from asList and createDummyInstance.
 */
package com.obraro.obraro.object.game;

import com.renvara.entity.gameplatform.GamePlatformCategory;

import java.util.ArrayList;
import java.util.Collections;

public class KZGamePlatformCategory extends GamePlatformCategory implements KZSerializable, Comparable {
    public static ArrayList<KZGamePlatformCategory> asList(ArrayList<GamePlatformCategory> list) {
        ArrayList<KZGamePlatformCategory> newList = new ArrayList<>();
        for (GamePlatformCategory category : list) {
            // An element whose copy throws is dropped without notice, so the result can be shorter
            // than the input.
            try {
                newList.add(new KZGamePlatformCategory(category));
            } catch (Exception e) {

            }
        }
        Collections.sort(newList);
        return newList;
    }
    /**
     * Only the name is set; every other field keeps the default it gets from construction with a
     * null source.
     */
    public static KZGamePlatformCategory createDummyInstance(String categoryName) {
        KZGamePlatformCategory kzGamePlatformCategory = new KZGamePlatformCategory(null);
        kzGamePlatformCategory.setCategoryName(categoryName);
        return kzGamePlatformCategory;
    }


    private KZGamePlatformCategory(GamePlatformCategory category) {
        if (category != null) {
            setChildCategoryId(category.getChildCategoryId());
            setGpid(category.getGpid());
            setChildGroupId(category.getChildGroupId());
            setCategoryName(category.getCategoryName());
            setCategoryEnName(category.getCategoryEnName());
            setImage(category.getImage());
            setDisplayorder(category.getDisplayorder());
        }
    }


    @Override
    public int compareTo(Object instance) {
        // Ascending by display order; the cast throws ClassCastException if the other object is
        // not of this class.
        return getDisplayorder() - ((KZGamePlatformCategory) instance).getDisplayorder();
    }
}
