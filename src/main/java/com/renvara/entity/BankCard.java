/*
 * Bank code, name and image URL parsed from JSON, each empty when its key is missing or the object
 * is null.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class BankCard implements Serializable {

    private String bankCode = "";
    private String bankName = "";
    private String bankImageUrl = "";

    /**
     * Public, so callers can also create an empty card directly; only the name can be changed
     * afterwards.
     */
    public BankCard() {
    }

    public static BankCard newInstance(JSONObject json) {
        BankCard bankCard = new BankCard();
        if (json == null) {
            return bankCard;
        }
        bankCard.bankCode = json.optString("bankCode");
        bankCard.bankName = json.optString("bankName");
        bankCard.bankImageUrl = json.optString("bankImageUrl");
        return bankCard;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankImageUrl() {
        return bankImageUrl;
    }
}
