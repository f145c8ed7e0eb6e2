/*
 * Holds one page of bet history: string totals, the bet rows and a flag saying whether further
 * pages exist. The no-argument constructor describes an empty result that has no more data. The
 * summary constructor copies the totals and the flag and converts the bet items through
 * TrxBetHistories.asList.
 */
package com.obraro.obraro.object;

import com.obraro.obraro.object.game.KZSerializable;
import com.renvara.entity.HistoryListSummary;

import java.util.ArrayList;

public class BetHistoriesInfo implements KZSerializable {
    /**
     * These initializers stay in force when the summary constructor receives null, so that case
     * gives empty strings, an empty list and noMoreData false.
     */
    private String totalWin = "";
    private String totalBetAmt = "";
    private String totalValidBetAmt = "";
    private String totalBet = "";
    private ArrayList<TrxBetHistories> betItems = new ArrayList<>();
    private boolean noMoreData = false;

    /**
     * Setting noMoreData to true tells paging callers to stop requesting pages. totalBet is not
     * set here and keeps its empty-string initializer.
     */
    public BetHistoriesInfo() {
        setBetItems(new ArrayList<>());
        setTotalWin("");
        setTotalBetAmt("");
        setTotalValidBetAmt("");
        setNoMoreData(true);
    }

    public BetHistoriesInfo(HistoryListSummary obraroHistoryListSummary) {
        // With a null summary, noMoreData stays false, which differs from the no-argument
        // constructor.
        if (obraroHistoryListSummary != null) {
            setBetItems(TrxBetHistories.asList(obraroHistoryListSummary.getBetItems()));
            setTotalWin(obraroHistoryListSummary.getTotalWin());
            setTotalBetAmt(obraroHistoryListSummary.getTotalBetAmt());
            setTotalValidBetAmt(obraroHistoryListSummary.getTotalValidBetAmt());
            setNoMoreData(obraroHistoryListSummary.isNoMoreData());
            setTotalBet(obraroHistoryListSummary.getTotalBet());
        }
    }

    public String getTotalWin() {
        return totalWin;
    }

    public void setTotalWin(String totalWin) {
        this.totalWin = totalWin;
    }

    public String getTotalBetAmt() {
        return totalBetAmt;
    }

    public void setTotalBetAmt(String totalBetAmt) {
        this.totalBetAmt = totalBetAmt;
    }

    public String getTotalValidBetAmt() {
        return totalValidBetAmt;
    }

    public void setTotalValidBetAmt(String totalValidBetAmt) {
        this.totalValidBetAmt = totalValidBetAmt;
    }

    public ArrayList<TrxBetHistories> getBetItems() {
        return betItems;
    }

    /**
     * Keeps the list reference it is given, so later changes to that list show through
     * getBetItems.
     */
    public void setBetItems(ArrayList<TrxBetHistories> betItems) {
        this.betItems = betItems;
    }

    public boolean hasNoMoreData() {
        return noMoreData;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public String getTotalBet() {
        return totalBet;
    }

    public void setTotalBet(String totalBet) {
        this.totalBet = totalBet;
    }
}
