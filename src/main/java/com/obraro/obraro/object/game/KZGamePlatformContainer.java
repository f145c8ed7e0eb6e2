/*
 * Pairs a GamePlatformContainer with a KZGamePlatformType so that a name and icons can be read for
 * each container. Containers come either from server data through asList, which keeps only entries
 * that have a type and resolves the matching KZ type, or from newGPC, which builds one from a KZ
 * type and, for ALL, appends a dummy platform.
 */
package com.obraro.obraro.object.game;

import com.renvara.entity.gameplatform.GamePlatform;
import com.renvara.entity.gameplatform.GamePlatformContainer;
import com.renvara.entity.gameplatform.GamePlatformType;

import java.util.ArrayList;

public class KZGamePlatformContainer extends GamePlatformContainer implements KZSerializable, Comparable {
    private KZGamePlatformType gpType = null;

    public static ArrayList<KZGamePlatformContainer> asList(ArrayList<GamePlatformContainer> list) {
        ArrayList<KZGamePlatformContainer> newList = new ArrayList<>();
        for (GamePlatformContainer gamePlatformContainer : list) {
            try {
                if (gamePlatformContainer.getType() != null) {
                    //Only add game containers with a valid type.
                    newList.add(new KZGamePlatformContainer(gamePlatformContainer.getType(), gamePlatformContainer.getGamePlatformList()));
                }
            } catch (Exception e) {
                // Failures are printed and the loop continues; unlike the other asList methods,
                // the result is not sorted.
                e.printStackTrace();
            }
        }
        return newList;
    }
    public static KZGamePlatformContainer newAllGPC() {
        return KZGamePlatformContainer.newGPC(KZGamePlatformType.ALL, new ArrayList<>());
    }
    public static KZGamePlatformContainer newGPC(KZGamePlatformType gpType, ArrayList<GamePlatform> list) {
        KZGamePlatformContainer gpc = new KZGamePlatformContainer(gpType);
        if (KZGamePlatformType.ALL.getId() == gpType.getId()) {
            // Adds to the caller's list itself, so the list that was passed in also gains the
            // dummy entry.
            list.add(GamePlatform.createDummyInstance());
        }
        gpc.setGamePlatformList(list);
        return gpc;
    }

    public KZGamePlatformContainer(KZGamePlatformType gamePlatformType) {
        super(GamePlatformType.valueOfTypeId(gamePlatformType.getId()));
        setGpType(gamePlatformType);
    }
    private KZGamePlatformContainer(GamePlatformType gamePlatformType, ArrayList<GamePlatform> list) {
        super(gamePlatformType, list);
        // valueOfTypeId returns null for an id with no KZ counterpart, and the name, icon and
        // compareTo calls then throw NullPointerException.
        setGpType(KZGamePlatformType.valueOfTypeId(gamePlatformType.getId()));
    }

    private void setGpType(KZGamePlatformType gpType) {
        this.gpType = gpType;
    }

    public boolean isTypeAllPlatform() {
        return (isDummyInstance() && getGpType().equals(KZGamePlatformType.ALL));
    }

    public boolean isDummyInstance() {
        // True only when a KZ type is set while the inherited getType returns null;
        // isTypeAllPlatform builds on this check, and the null test on gpType comes first so that
        // equals is never called on null.
        return (getGpType() != null && super.getType() == null);
    }

    public String getGpTypeName() {
        return getGpType().getName();
    }
    public int getGpTypeIcon() {
        return getGpType().getNormalIcon();
    }
    public int getGpTypeSelectedIcon() {
        return getGpType().getSelectedIcon();
    }
    public KZGamePlatformType getGpType() {
        return gpType;
    }

    @Override
    public int compareTo(Object instance) {
        // Ascending by KZ type id.
        return getGpType().getId() - ((KZGamePlatformContainer) instance).getGpType().getId();
    }
}
