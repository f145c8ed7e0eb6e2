/*
 * Reads six text values and a status text from a JSON object, turning the status into a nested
 * StatusCode constant. The amount defaults to "0" and other text to "". The status becomes
 * STATUS_PENDING when the object is null, when the key is missing, or when its text is not
 * recognised.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class TransferRecord implements Serializable {

    private String dno = "";
    private String created = "";
    private String outGpName = "";
    private String inGpName = "";
    private String transAmount = "0";
    private String finalResult = "";
    private StatusCode statusCode = StatusCode.STATUS_PENDING;

    private TransferRecord() {
    }

    public static TransferRecord newInstance(JSONObject json) {
        TransferRecord record = new TransferRecord();
        if (json == null) {
            return record;
        }
        record.dno = json.optString("dno");
        record.created = json.optString("created");
        record.outGpName = json.optString("outGpName");
        record.inGpName = json.optString("inGpName");
        record.transAmount = json.optString("transAmount", "0");
        record.finalResult = json.optString("finalResult");
        record.statusCode = StatusCode.fromValue(json.optString("statusCode"));
        return record;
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

    public StatusCode getStatusCode() {
        return statusCode;
    }

    /**
     * Each constant carries the lower-case text used in the JSON, and getValue returns that text.
     */
    public enum StatusCode {
        STATUS_PENDING("pending"),
        STATUS_SUCCESS("success"),
        STATUS_FAIL("fail");

        private final String value;

        StatusCode(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Matches against the stored text, not the constant name, so "success" maps to
         * STATUS_SUCCESS, while "STATUS_SUCCESS" or "Success" falls back to STATUS_PENDING. A null
         * argument also falls back, because equals returns false for null.
         */
        public static StatusCode fromValue(String value) {
            for (StatusCode code : values()) {
                if (code.value.equals(value)) {
                    return code;
                }
            }
            return STATUS_PENDING;
        }
    }
}
