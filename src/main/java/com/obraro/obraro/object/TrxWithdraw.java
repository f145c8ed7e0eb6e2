/*
 * Turns WithdrawRecord items from the SDK into KZSerializable withdraw records through asList,
 * which returns an empty list for null input and skips null items. The request and actual amounts
 * become "0" when null or empty, and the status code stays WITHDRAW_AWAIT unless the record
 * supplies one. Whether the request can be cancelled is copied from the record.
 */
package com.obraro.obraro.object;

import com.obraro.obraro.object.game.KZSerializable;
import com.renvara.entity.WithdrawRecord;

import java.util.ArrayList;

public class TrxWithdraw implements KZSerializable {
    private String dno = "";
    private String created = "";
    private String bankName = "";
    private String requestAmount = "0";
    private String actualWithdrawAmount = "0";
    private String status = "";
    /**
     * Default kept when the record has no status code, so getStatusCode never returns null.
     */
    private WithdrawRecord.StatusCode statusCode = WithdrawRecord.StatusCode.WITHDRAW_AWAIT;
    private boolean canCancel;

    public static ArrayList<TrxWithdraw> asList(ArrayList<WithdrawRecord> withdrawRecords) {
        ArrayList<TrxWithdraw> list = new ArrayList<>();
        if (withdrawRecords == null)
            return list;

        for (WithdrawRecord withdrawRecord : withdrawRecords) {
            if (withdrawRecord != null)
                list.add(new TrxWithdraw(withdrawRecord));
        }
        return list;
    }

    /**
     * bankName, status and the other text fields are copied without null checks; only the amounts
     * and the status code get fallbacks.
     */
    private TrxWithdraw(WithdrawRecord withdrawRecord) {
        dno = withdrawRecord.getDno();
        created = withdrawRecord.getCreated();
        bankName = withdrawRecord.getBankName();
        requestAmount = toAmount(withdrawRecord.getRequestAmount());
        actualWithdrawAmount = toAmount(withdrawRecord.getActualWithdrawAmount());
        status = withdrawRecord.getStatus();
        if (withdrawRecord.getStatusCode() != null)
            statusCode = withdrawRecord.getStatusCode();
        // Read once at construction, so later changes to the WithdrawRecord are not reflected in
        // this record.
        canCancel = withdrawRecord.canCancel();
    }

    /**
     * Example: null gives "0" and "300" stays "300".
     */
    private static String toAmount(String amount) {
        return amount == null || amount.isEmpty() ? "0" : amount;
    }

    public String getDno() {
        return dno;
    }

    public String getCreated() {
        return created;
    }

    public String getBankName() {
        return bankName;
    }

    public String getRequestAmount() {
        return requestAmount;
    }

    public String getActualWithdrawAmount() {
        return actualWithdrawAmount;
    }

    public String getStatus() {
        return status;
    }

    public WithdrawRecord.StatusCode getStatusCode() {
        return statusCode;
    }

    public boolean canCancel() {
        return canCancel;
    }
}
