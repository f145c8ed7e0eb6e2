/*
 * Deposit record parsed from JSON. Amounts stay as text that defaults to "0", and the status code
 * text is mapped to an enum. The status text and the status code come from separate keys, so the
 * two are stored independently and may disagree.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class DepositRecord implements Serializable {

    private String dno = "";
    private String created = "";
    private String payName = "";
    private String requestAmount = "0";
    private String actualDepositAmount = "0";
    private String status = "";
    /**
     * Default for instances built from null json; it matches fromValue's fallback.
     */
    private StatusCode statusCode = StatusCode.DEPOSIT_AWAIT;

    private DepositRecord() {
    }

    public static DepositRecord newInstance(JSONObject json) {
        DepositRecord record = new DepositRecord();
        if (json == null) {
            return record;
        }
        record.dno = json.optString("dno");
        record.created = json.optString("created");
        record.payName = json.optString("payName");
        record.requestAmount = json.optString("requestAmount", "0");
        record.actualDepositAmount = json.optString("actualDepositAmount", "0");
        record.status = json.optString("status");
        // A missing key gives "" from optString, which fromValue maps to DEPOSIT_AWAIT.
        record.statusCode = StatusCode.fromValue(json.optString("statusCode"));
        return record;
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

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public enum StatusCode {
        DEPOSIT_AWAIT("await"),
        DEPOSIT_PROCESS("process"),
        DEPOSIT_SUCCESS("success"),
        DEPOSIT_FAIL("fail");

        private final String value;

        StatusCode(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Case-sensitive match on the wire value: "success" gives DEPOSIT_SUCCESS, while
         * "SUCCESS", "" or null all fall back to DEPOSIT_AWAIT. The result is therefore never
         * null, unlike ActivityItem.RedirectType.fromValue.
         */
        public static StatusCode fromValue(String value) {
            for (StatusCode code : values()) {
                if (code.value.equals(value)) {
                    return code;
                }
            }
            return DEPOSIT_AWAIT;
        }
    }
}
