/*
 * Reads six text values and two decimal limits from a JSON object into a read-only holder that is
 * built only by newInstance.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class WithdrawEWallet implements Serializable {

    private String id = "";
    private String ppid = "";
    private String bankName = "";
    private String bankCss = "";
    /**
     * The limits are doubles, so an amount of 100.50 from the JSON is kept as 100.5. Both limits
     * stay 0.0 when the object is null.
     */
    private double minAmount;
    private double maxAmount;
    private String minDuration = "";
    private String maxDuration = "";

    private WithdrawEWallet() {
    }

    public static WithdrawEWallet newInstance(JSONObject json) {
        WithdrawEWallet wallet = new WithdrawEWallet();
        if (json == null) {
            return wallet;
        }
        wallet.id = json.optString("id");
        wallet.ppid = json.optString("ppid");
        wallet.bankName = json.optString("bankName");
        wallet.bankCss = json.optString("bankCss");
        // The fallback 0 also applies when the value is present but not numeric, and numeric text
        // such as "500" is read as 500.0.
        wallet.minAmount = json.optDouble("minAmount", 0);
        wallet.maxAmount = json.optDouble("maxAmount", 0);
        // Duration values are kept as raw text, with no unit attached and no parsing applied.
        wallet.minDuration = json.optString("minDuration");
        wallet.maxDuration = json.optString("maxDuration");
        return wallet;
    }

    public String getId() {
        return id;
    }

    public String getPpid() {
        return ppid;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCss() {
        return bankCss;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public String getMinDuration() {
        return minDuration;
    }

    public String getMaxDuration() {
        return maxDuration;
    }
}
