/*
 * Turns a JSON object into four totals kept as text, a flag saying whether more records remain,
 * and a list with one BetItem per array element. The totals default to "0" and the flag to true,
 * both when the object is null and when a key is missing.
 */
package com.renvara.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

public class HistoryListSummary implements Serializable {

    private String totalBet = "0";
    private String totalBetAmt = "0";
    private String totalValidBetAmt = "0";
    private String totalWin = "0";
    private boolean noMoreData = true;
    private ArrayList<BetItem> betItems = new ArrayList<>();

    private HistoryListSummary() {
    }

    public static HistoryListSummary newInstance(JSONObject json) {
        HistoryListSummary summary = new HistoryListSummary();
        if (json == null) {
            return summary;
        }
        summary.totalBet = json.optString("totalBet", "0");
        summary.totalBetAmt = json.optString("totalBetAmt", "0");
        summary.totalValidBetAmt = json.optString("totalValidBetAmt", "0");
        summary.totalWin = json.optString("totalWin", "0");
        summary.noMoreData = json.optBoolean("noMoreData", true);
        JSONArray array = json.optJSONArray("betItems");
        // The null test in the loop condition skips a missing or non-array betItems value.
        // optJSONObject gives null for an element that is not an object, and that null is still
        // passed to BetItem.newInstance, so one entry is added per element.
        for (int i = 0; array != null && i < array.length(); i++) {
            summary.betItems.add(BetItem.newInstance(array.optJSONObject(i)));
        }
        return summary;
    }

    public String getTotalBet() {
        return totalBet;
    }

    public String getTotalBetAmt() {
        return totalBetAmt;
    }

    public String getTotalValidBetAmt() {
        return totalValidBetAmt;
    }

    public String getTotalWin() {
        return totalWin;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    /**
     * Returns the internal list itself, not a copy, so changes a caller makes to it also show up
     * in this summary.
     */
    public ArrayList<BetItem> getBetItems() {
        return betItems;
    }
}
