/*
 * Makes serializable copies of library ActivityItem objects. asList converts a list element by
 * element through the private constructor, which copies every field via the inherited setters. The
 * activity id and can-join flag are held in this class's own fields, and getActId and canJoin are
 * overridden to read them, so those two values come from these fields and not from the superclass
 * state.
 */
package com.obraro.obraro.object;

import com.obraro.obraro.object.game.KZSerializable;
import com.renvara.entity.ActivityItem;

import java.util.ArrayList;

public class ActivityInfo extends ActivityItem implements KZSerializable {

    /**
     * Backs the overridden getActId and changes only through setActId.
     */
    private String mActId;
    private boolean mCanJoin;

    /**
     * Produces one copy per element in input order. A null list throws NullPointerException at the
     * loop, and a null element gives an ActivityInfo with every field at its default value.
     */
    public static ArrayList<ActivityInfo> asList(ArrayList<ActivityItem> obraroActivityItemArrayList) {
        ArrayList<ActivityInfo> activityItemArrayList = new ArrayList<>();
        for (ActivityItem eachItem : obraroActivityItemArrayList) {
            activityItemArrayList.add(new ActivityInfo(eachItem));
        }
        return activityItemArrayList;
    }

    /**
     * Private, so instances are created only through asList. A null source leaves mActId null and
     * mCanJoin false.
     */
    private ActivityInfo(ActivityItem obraroActivityItem) {
        if (obraroActivityItem != null) {
            setActId(obraroActivityItem.getActId());
            setCanJoin(obraroActivityItem.canJoin());
            setActivityType(obraroActivityItem.getActivityType());
            setActName(obraroActivityItem.getActName());
            setActDesc(obraroActivityItem.getActDesc());
            setContent(obraroActivityItem.getContent());
            setCover(obraroActivityItem.getCover());
            setDisplayOrder(obraroActivityItem.getDisplayOrder());
            setShow(obraroActivityItem.getShow());
            setRedirectType(obraroActivityItem.getRedirectType());
            setRedirectUrl(obraroActivityItem.getRedirectUrl());
            setApplyStatus(obraroActivityItem.getApplyStatus());
            setAvailableDptAmt(obraroActivityItem.getAvailableDptAmt());
            setApplyPeriod(obraroActivityItem.getApplyPeriod());
            setDepositAmount(obraroActivityItem.getDepositAmount());
            setFixBonusAmount(obraroActivityItem.getFixBonusAmount());
            setIsPostPaidReward(obraroActivityItem.isPostPaidReward());
            setShowProgressBar(obraroActivityItem.isShowProgressBar());
            setExpiredDays(obraroActivityItem.getExpiredDays());
        }
    }

    public void setActId(String actId) {
        mActId = actId;
    }

    @Override
    public String getActId() {
        return mActId;
    }

    public void setCanJoin(boolean canJoin) {
        mCanJoin = canJoin;
    }

    @Override
    public boolean canJoin() {
        return mCanJoin;
    }
}
