/*
 * Reads overall minimum and maximum amounts and a list of WithdrawEWallet entries from a JSON
 * object. It builds one entry per array element through WithdrawEWallet.newInstance.
 */
package com.renvara.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

public class WithdrawEWalletInfo implements Serializable {

    private double minAmount;
    private double maxAmount;
    private ArrayList<WithdrawEWallet> walletList = new ArrayList<>();

    private WithdrawEWalletInfo() {
    }

    public static WithdrawEWalletInfo newInstance(JSONObject json) {
        WithdrawEWalletInfo info = new WithdrawEWalletInfo();
        if (json == null) {
            return info;
        }
        info.minAmount = json.optDouble("minAmount", 0);
        info.maxAmount = json.optDouble("maxAmount", 0);
        JSONArray array = json.optJSONArray("walletList");
        // A missing walletList leaves the list empty. An element that is not an object reaches
        // WithdrawEWallet.newInstance as null and becomes an all-default entry, so the list length
        // always equals the array length.
        for (int i = 0; array != null && i < array.length(); i++) {
            info.walletList.add(WithdrawEWallet.newInstance(array.optJSONObject(i)));
        }
        return info;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public ArrayList<WithdrawEWallet> getWalletList() {
        return walletList;
    }
}
