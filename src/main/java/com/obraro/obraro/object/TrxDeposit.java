/*
 * Turns DepositRecord items from the SDK into KZSerializable deposit records through asList, which
 * returns an empty list for null input and skips null items. The request and actual amounts become
 * "0" when null or empty. The status code stays DEPOSIT_AWAIT unless the record supplies one.
 */
package com.obraro.obraro.object;

import com.obraro.obraro.object.game.KZSerializable;
import com.renvara.entity.DepositRecord;

import java.util.ArrayList;

public class TrxDeposit implements KZSerializable {
    private String dno = "";
    private String created = "";
    private String payName = "";
    private String requestAmount = "0";
    private String actualDepositAmount = "0";
    private String status = "";
    /**
     * Default kept when the record's status code is null, so getStatusCode never returns null.
     */
    private DepositRecord.StatusCode statusCode = DepositRecord.StatusCode.DEPOSIT_AWAIT;

    public static ArrayList<TrxDeposit> asList(ArrayList<DepositRecord> depositRecords) {
        ArrayList<TrxDeposit> list = new ArrayList<>();
        if (depositRecords == null)
            return list;

        for (DepositRecord depositRecord : depositRecords) {
            if (depositRecord != null)
                list.add(new TrxDeposit(depositRecord));
        }
        return list;
    }

    /**
     * Text fields such as dno, payName and status are copied unchecked; only the two amounts and
     * the status code get a fallback.
     */
    private TrxDeposit(DepositRecord depositRecord) {
        dno = depositRecord.getDno();
        created = depositRecord.getCreated();
        payName = depositRecord.getPayName();
        requestAmount = toAmount(depositRecord.getRequestAmount());
        actualDepositAmount = toAmount(depositRecord.getActualDepositAmount());
        status = depositRecord.getStatus();
        if (depositRecord.getStatusCode() != null)
            statusCode = depositRecord.getStatusCode();
    }

    /**
     * Example: null gives "0" and "100" stays "100"; the string is never parsed as a number.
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

    public String getPayName() {
        return payName;
    }

    public String getRequestAmount() {
        return requestAmount;
    }

    public String getActualDepositAmount() {
        return actualDepositAmount;
    }

    public String getStatus() {
        return status;
    }

    public DepositRecord.StatusCode getStatusCode() {
        return statusCode;
    }
}
