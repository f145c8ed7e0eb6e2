/*
 * Parses a withdrawal setup JSON object into a method name, an amount range, a password flag and
 * two card lists, exposed through getters. Each card list is filled by passing every array
 * element, in array order, to BankCard.newInstance or PlayerBankCard.newInstance. A null object or
 * missing keys leave empty text, zero amounts, false and empty lists.
 */
package com.renvara.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

public class WithdrawInfo implements Serializable {

    private String methodName = "";
    private double minAmount;
    private double maxAmount;
    private boolean needWithdrawPassword;
    private ArrayList<BankCard> bankCardList = new ArrayList<>();
    private ArrayList<PlayerBankCard> playerBankCardList = new ArrayList<>();

    private WithdrawInfo() {
    }

    public static WithdrawInfo newInstance(JSONObject json) {
        WithdrawInfo info = new WithdrawInfo();
        if (json == null) {
            return info;
        }
        info.methodName = json.optString("methodName");
        // The explicit fallback turns an absent or non-numeric amount into 0.
        info.minAmount = json.optDouble("minAmount", 0);
        info.maxAmount = json.optDouble("maxAmount", 0);
        info.needWithdrawPassword = json.optBoolean("needWithdrawPassword");
        JSONArray array = json.optJSONArray("bankCardList");
        // optJSONArray gives null when the key is missing or not an array, and the loop condition
        // treats that as zero elements. An element that is not an object is handed to the factory
        // as null.
        for (int i = 0; array != null && i < array.length(); i++) {
            info.bankCardList.add(BankCard.newInstance(array.optJSONObject(i)));
        }
        array = json.optJSONArray("playerBankCardList");
        for (int i = 0; array != null && i < array.length(); i++) {
            info.playerBankCardList.add(PlayerBankCard.newInstance(array.optJSONObject(i)));
        }
        return info;
    }

    public String getMethodName() {
        return methodName;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public boolean getNeedWithdrawPassword() {
        return needWithdrawPassword;
    }

    public ArrayList<BankCard> getBankCardList() {
        return bankCardList;
    }

    public ArrayList<PlayerBankCard> getPlayerBankCardList() {
        return playerBankCardList;
    }
}
