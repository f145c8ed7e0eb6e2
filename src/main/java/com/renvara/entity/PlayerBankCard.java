/*
 * Copies eight text values from a JSON object into a read-only holder created through newInstance.
 * A null object or a missing key leaves the matching value as an empty string.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class PlayerBankCard implements Serializable {

    private String playerBankId = "";
    private String bankCode = "";
    private String bankName = "";
    private String bankImageUrl = "";
    private String cardNumber = "";
    private String ifscCode = "";
    private String note = "";
    private String address = "";

    private PlayerBankCard() {
    }

    public static PlayerBankCard newInstance(JSONObject json) {
        PlayerBankCard card = new PlayerBankCard();
        if (json == null) {
            return card;
        }
        card.playerBankId = json.optString("playerBankId");
        card.bankCode = json.optString("bankCode");
        card.bankName = json.optString("bankName");
        card.bankImageUrl = json.optString("bankImageUrl");
        // cardNumber stays as text, so leading zeros or separators in a string value are kept
        // rather than lost to numeric conversion. If the JSON holds a number instead, optString
        // stores its numeric text form.
        card.cardNumber = json.optString("cardNumber");
        card.ifscCode = json.optString("ifscCode");
        card.note = json.optString("note");
        card.address = json.optString("address");
        return card;
    }

    public String getPlayerBankId() {
        return playerBankId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankImageUrl() {
        return bankImageUrl;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getNote() {
        return note;
    }

    public String getAddress() {
        return address;
    }
}
