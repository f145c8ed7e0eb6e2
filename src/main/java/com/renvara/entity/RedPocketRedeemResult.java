/*
 * Reads two whole numbers, award and chance, from a JSON object into a holder. Both are 0 when the
 * object is null or the key is missing.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class RedPocketRedeemResult implements Serializable {

    private Integer award = 0;
    private Integer chance = 0;

    private RedPocketRedeemResult() {
    }

    public static RedPocketRedeemResult newInstance(JSONObject json) {
        RedPocketRedeemResult result = new RedPocketRedeemResult();
        if (json == null) {
            return result;
        }
        // optInt returns an int that is autoboxed, so neither getter returns null.
        result.award = json.optInt("award");
        result.chance = json.optInt("chance");
        return result;
    }

    public Integer getAward() {
        return award;
    }

    public Integer getChance() {
        return chance;
    }
}
