/*
 * Holds an id and a name read from a JSON object, each empty when the object is null or the key is
 * missing. There are no setters, so both are fixed after newInstance.
 */
package com.renvara.entity.deposit;

import org.json.JSONObject;

import java.io.Serializable;

public class ThirdPartyPaymentBank implements Serializable {

    private String id = "";
    private String name = "";

    private ThirdPartyPaymentBank() {
    }

    public static ThirdPartyPaymentBank newInstance(JSONObject json) {
        ThirdPartyPaymentBank bank = new ThirdPartyPaymentBank();
        if (json == null) {
            return bank;
        }
        bank.id = json.optString("id");
        bank.name = json.optString("name");
        return bank;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
