/*
 * Turns TransferRecord items from the SDK into KZSerializable transfer records through asList,
 * which returns an empty list for null input and drops null items. Each record keeps the outgoing
 * and incoming names and the result text as given. The transfer amount becomes "0" when null or
 * empty, and the status code falls back to STATUS_PENDING.
 */
package com.obraro.obraro.object;

import com.obraro.obraro.object.game.KZSerializable;
import com.renvara.entity.TransferRecord;

import java.util.ArrayList;

public class TrxTransfer implements KZSerializable {
    private String dno = "";
    private String created = "";
    private String outGpName = "";
    private String inGpName = "";
    private String transAmount = "0";
    private String finalResult = "";
    /**
     * Replaced only by a non-null status code from the record, so getStatusCode never returns
     * null.
     */
    private TransferRecord.StatusCode statusCode = TransferRecord.StatusCode.STATUS_PENDING;

    public static ArrayList<TrxTransfer> asList(ArrayList<TransferRecord> transferRecords) {
        ArrayList<TrxTransfer> list = new ArrayList<>();
        if (transferRecords == null)
            return list;

        for (TransferRecord transferRecord : transferRecords) {
            if (transferRecord != null)
                list.add(new TrxTransfer(transferRecord));
        }
        return list;
    }

    /**
     * dno, created, both names and finalResult are copied without null checks.
     */
    private TrxTransfer(TransferRecord transferRecord) {
        dno = transferRecord.getDno();
        created = transferRecord.getCreated();
        outGpName = transferRecord.getOutGpName();
        inGpName = transferRecord.getInGpName();
        transAmount = toAmount(transferRecord.getTransAmount());
        finalResult = transferRecord.getFinalResult();
        if (transferRecord.getStatusCode() != null)
            statusCode = transferRecord.getStatusCode();
    }

    /**
     * Example: "" gives "0" and "50.5" is kept; no numeric parsing takes place.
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

    public String getOutGpName() {
        return outGpName;
    }

    public String getInGpName() {
        return inGpName;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public String getFinalResult() {
        return finalResult;
    }

    public TransferRecord.StatusCode getStatusCode() {
        return statusCode;
    }
}
