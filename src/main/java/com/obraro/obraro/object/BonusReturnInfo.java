/*
 * Converts library BonusReturn records into serializable copies. asList maps each element in order
 * through the private constructor, which copies six fields using the inherited setters.
 */
package com.obraro.obraro.object;

import com.obraro.obraro.object.game.KZSerializable;
import com.renvara.entity.BonusReturn;

import java.util.ArrayList;

public class BonusReturnInfo extends BonusReturn implements KZSerializable {
    /**
     * A null list throws NullPointerException when iterated, and a null element yields an instance
     * with all fields at their defaults.
     */
    public static ArrayList<BonusReturnInfo> asList(ArrayList<BonusReturn> list) {
        ArrayList<BonusReturnInfo> arrayList = new ArrayList<>();
        for (BonusReturn bonusReturn : list) {
            arrayList.add(new BonusReturnInfo(bonusReturn));
        }
        return arrayList;
    }

    private BonusReturnInfo(BonusReturn bonusReturn) {
        if (bonusReturn != null) {
            setGp(bonusReturn.getGp());
            setAmount(bonusReturn.getAmount());
            setCreated(bonusReturn.getCreated());
            setDno(bonusReturn.getDno());
            setType(bonusReturn.getType());
            setActName(bonusReturn.getActName());
        }
    }
}
