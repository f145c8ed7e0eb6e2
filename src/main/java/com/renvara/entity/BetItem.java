/*
 * Read-only bet record parsed from JSON. betAmt and win stay as text that defaults to "0", every
 * other field defaults to empty text, and a null object yields all defaults.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class BetItem implements Serializable {

    private String betNo = "";
    private String betTime = "";
    private String betAmt = "0";
    private String win = "0";
    private String gpType = "";
    private String gpImage = "";
    private String settleId = "";
    private String settleName = "";

    /**
     * Private, so instances come only from newInstance, and there are no setters.
     */
    private BetItem() {
    }

    public static BetItem newInstance(JSONObject json) {
        BetItem item = new BetItem();
        if (json == null) {
            return item;
        }
        item.betNo = json.optString("betNo");
        item.betTime = json.optString("betTime");
        // A JSON number such as 12.5 is kept as the text "12.5"; no numeric parsing happens here.
        item.betAmt = json.optString("betAmt", "0");
        item.win = json.optString("win", "0");
        item.gpType = json.optString("gpType");
        item.gpImage = json.optString("gpImage");
        item.settleId = json.optString("settleId");
        item.settleName = json.optString("settleName");
        return item;
    }

    public String getBetNo() {
        return betNo;
    }

    public String getBetTime() {
        return betTime;
    }

    public String getBetAmt() {
        return betAmt;
    }

    public String getWin() {
        return win;
    }

    public String getGpType() {
        return gpType;
    }

    public String getGpImage() {
        return gpImage;
    }

    public String getSettleId() {
        return settleId;
    }

    public String getSettleName() {
        return settleName;
    }
}
