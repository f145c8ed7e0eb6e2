/*
 * Parses a total and two nested lists, building each element with that element type's own
 * newInstance. A null object, a missing total or missing arrays leave zero and empty lists, never
 * null.
 */
package com.renvara.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityBonusPoint implements Serializable {

    private Integer total = 0;
    private ArrayList<ActivityBonus> activityBonusList = new ArrayList<>();
    private ArrayList<ActivityPoint> activityPointList = new ArrayList<>();

    private ActivityBonusPoint() {
    }

    public static ActivityBonusPoint newInstance(JSONObject json) {
        ActivityBonusPoint bonusPoint = new ActivityBonusPoint();
        if (json == null) {
            return bonusPoint;
        }
        bonusPoint.total = json.optInt("total");
        JSONArray array = json.optJSONArray("activityBonusList");
        // The null check in the loop condition makes a missing array add nothing. A non-object
        // element still adds one default ActivityBonus built from null json.
        for (int i = 0; array != null && i < array.length(); i++) {
            bonusPoint.activityBonusList.add(ActivityBonus.newInstance(array.optJSONObject(i)));
        }
        // Reuses the same variable for the second array, with the same rules.
        array = json.optJSONArray("activityPointList");
        for (int i = 0; array != null && i < array.length(); i++) {
            bonusPoint.activityPointList.add(ActivityPoint.newInstance(array.optJSONObject(i)));
        }
        return bonusPoint;
    }

    public Integer getTotal() {
        return total;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this object.
     */
    public ArrayList<ActivityBonus> getActivityBonusList() {
        return activityBonusList;
    }

    public ArrayList<ActivityPoint> getActivityPointList() {
        return activityPointList;
    }
}
