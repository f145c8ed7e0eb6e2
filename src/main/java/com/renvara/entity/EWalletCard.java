/*
 * Reads five text values from a JSON object into a holder that is created only through newInstance
 * and has no setters, so the values are fixed once parsing ends.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class EWalletCard implements Serializable {

    private String poBid = "";
    private String bid = "";
    private String name = "";
    private String account = "";
    private String bankImageUrl = "";

    private EWalletCard() {
    }

    public static EWalletCard newInstance(JSONObject json) {
        EWalletCard card = new EWalletCard();
        // A null object returns a card whose five values are all empty strings. With a present
        // object, a missing key also gives "", because optString falls back to an empty string.
        if (json == null) {
            return card;
        }
        card.poBid = json.optString("poBid");
        card.bid = json.optString("bid");
        card.name = json.optString("name");
        card.account = json.optString("account");
        card.bankImageUrl = json.optString("bankImageUrl");
        return card;
    }

    public String getPoBid() {
        return poBid;
    }

    public String getBid() {
        return bid;
    }

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }

    public String getBankImageUrl() {
        return bankImageUrl;
    }
}
