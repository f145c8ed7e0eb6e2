/*
 * Turns the bet records returned by the SDK into KZSerializable records through asList. A null
 * input list gives an empty list, and null items are skipped, so the output can be shorter than
 * the input. The bet and win amounts are normalised to "0" when missing.
 */
package com.obraro.obraro.object;

import com.obraro.obraro.object.game.KZSerializable;
import com.renvara.entity.BetItem;

import java.util.ArrayList;

public class TrxBetHistories implements KZSerializable {
    private String betNo = "";
    private String betTime = "";
    private String betAmt = "0";
    private String win = "0";
    private String gpType = "";
    private String gpImage = "";
    private String settleId = "";
    private String settleName = "";

    public static ArrayList<TrxBetHistories> asList(ArrayList<BetItem> betItems) {
        ArrayList<TrxBetHistories> list = new ArrayList<>();
        if (betItems == null)
            return list;

        for (BetItem betItem : betItems) {
            if (betItem != null)
                list.add(new TrxBetHistories(betItem));
        }
        return list;
    }

    /**
     * Only the amounts are normalised; the other fields are copied as BetItem returns them,
     * without null checks.
     */
    private TrxBetHistories(BetItem betItem) {
        betNo = betItem.getBetNo();
        betTime = betItem.getBetTime();
        betAmt = toAmount(betItem.getBetAmt());
        win = toAmount(betItem.getWin());
        gpType = betItem.getGpType();
        gpImage = betItem.getGpImage();
        settleId = betItem.getSettleId();
        settleName = betItem.getSettleName();
    }

    /**
     * Example: null or "" gives "0", while "12.50" is kept as is; no numeric check is made, so " "
     * or "abc" pass through unchanged.
     */
    private static String toAmount(String amount) {
        return amount == null || amount.isEmpty() ? "0" : amount;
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
