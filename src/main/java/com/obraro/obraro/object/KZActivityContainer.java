/*
 * Named container of KZSerializable items. The constructor copies the given items into the
 * container's own list, and a null list gives an empty one. getActivityList returns that live
 * list, so changes made by a caller change the container. The name starts as an empty string.
 */
package com.obraro.obraro.object;

import com.obraro.obraro.object.game.KZSerializable;

import java.util.ArrayList;

public class KZActivityContainer implements KZSerializable {
    private final ArrayList<KZSerializable> activityList = new ArrayList<>();
    private String activityName = "";

    public KZActivityContainer(ArrayList<? extends KZSerializable> activityList) {
        if (activityList != null)
            this.activityList.addAll(activityList);
    }

    public ArrayList<KZSerializable> getActivityList() {
        return activityList;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }
}
