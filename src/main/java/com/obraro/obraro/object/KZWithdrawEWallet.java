/*
 * Turns the SDK's withdraw e-wallet list into KZSerializable copies. asList returns an empty list
 * when the info or its wallet list is null, and skips null entries.
 */
package com.obraro.obraro.object;

import com.obraro.obraro.object.game.KZSerializable;
import com.renvara.entity.WithdrawEWallet;
import com.renvara.entity.WithdrawEWalletInfo;

import java.util.ArrayList;

public class KZWithdrawEWallet implements KZSerializable {
    private String id = "";
    private String ppid = "";
    private String bankName = "";
    private String bankCss = "";
    /**
     * The amounts are boxed Doubles.
     */
    private Double minAmount = 0d;
    private Double maxAmount = 0d;
    private String minDuration = "";
    private String maxDuration = "";

    public static ArrayList<KZWithdrawEWallet> asList(WithdrawEWalletInfo withdrawEWalletInfo) {
        ArrayList<KZWithdrawEWallet> list = new ArrayList<>();
        if (withdrawEWalletInfo == null || withdrawEWalletInfo.getWalletList() == null)
            return list;

        for (WithdrawEWallet withdrawEWallet : withdrawEWalletInfo.getWalletList()) {
            if (withdrawEWallet != null)
                list.add(new KZWithdrawEWallet(withdrawEWallet));
        }
        return list;
    }

    private KZWithdrawEWallet(WithdrawEWallet withdrawEWallet) {
        // Each field is overwritten as is, so the "" and 0d defaults matter only if a source
        // getter returns them. A null from the source is kept as null here.
        id = withdrawEWallet.getId();
        ppid = withdrawEWallet.getPpid();
        bankName = withdrawEWallet.getBankName();
        bankCss = withdrawEWallet.getBankCss();
        minAmount = withdrawEWallet.getMinAmount();
        maxAmount = withdrawEWallet.getMaxAmount();
        minDuration = withdrawEWallet.getMinDuration();
        maxDuration = withdrawEWallet.getMaxDuration();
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

    public Double getMinAmount() {
        return minAmount;
    }

    public Double getMaxAmount() {
        return maxAmount;
    }

    public String getMinDuration() {
        return minDuration;
    }

    public String getMaxDuration() {
        return maxDuration;
    }
}
