/*
 * Turns a JSON object describing one withdrawal request into read-only fields, mapping the status
 * text onto the nested StatusCode enum. Amounts stay strings. Missing keys keep the defaults:
 * empty text, "0" for both amounts, WITHDRAW_AWAIT and canCancel false. A null object returns an
 * instance holding those same defaults.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class WithdrawRecord implements Serializable {

    private String dno = "";
    private String created = "";
    private String bankName = "";
    private String requestAmount = "0";
    private String actualWithdrawAmount = "0";
    private String status = "";
    private StatusCode statusCode = StatusCode.WITHDRAW_AWAIT;
    private boolean canCancel;

    private WithdrawRecord() {
    }

    public static WithdrawRecord newInstance(JSONObject json) {
        WithdrawRecord record = new WithdrawRecord();
        if (json == null) {
            return record;
        }
        record.dno = json.optString("dno");
        record.created = json.optString("created");
        record.bankName = json.optString("bankName");
        // The explicit "0" fallback keeps a missing amount as "0" rather than the empty string
        // that the one-argument optString would give.
        record.requestAmount = json.optString("requestAmount", "0");
        record.actualWithdrawAmount = json.optString("actualWithdrawAmount", "0");
        record.status = json.optString("status");
        // For example "success" gives WITHDRAW_SUCCESS, while "Success" or a missing key gives
        // WITHDRAW_AWAIT.
        record.statusCode = StatusCode.fromValue(json.optString("statusCode"));
        record.canCancel = json.optBoolean("canCancel");
        return record;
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

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public boolean canCancel() {
        return canCancel;
    }

    public enum StatusCode {
        WITHDRAW_AWAIT("await"),
        WITHDRAW_PROCESS("process"),
        WITHDRAW_SUCCESS("success"),
        WITHDRAW_COMPLETE("complete"),
        WITHDRAW_FAIL("fail"),
        WITHDRAW_CANCELED("canceled");

        private final String value;

        StatusCode(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Compares case-sensitively against each constant's value in declaration order. It falls
         * back to WITHDRAW_AWAIT instead of returning null, so a null argument also yields
         * WITHDRAW_AWAIT.
         */
        public static StatusCode fromValue(String value) {
            for (StatusCode code : values()) {
                if (code.value.equals(value)) {
                    return code;
                }
            }
            return WITHDRAW_AWAIT;
        }
    }
}
