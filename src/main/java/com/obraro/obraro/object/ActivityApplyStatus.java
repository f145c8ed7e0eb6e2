/*
 * Mutable pair of a numeric apply status code and its display text, set through the constructor or
 * setters. Nothing here keeps the code and the text consistent, so callers have to update both
 * together.
 */
package com.obraro.obraro.object;

public class ActivityApplyStatus {

    int applyStatusCode;
    String applyStatusString;


    public ActivityApplyStatus(int applyStatusCode, String applyStatusString) {
        this.applyStatusCode = applyStatusCode;
        this.applyStatusString = applyStatusString;
    }

    public int getApplyStatusCode() {
        return applyStatusCode;
    }

    public String getApplyStatusString() {
        return applyStatusString;
    }

    public void setApplyStatusCode(int applyStatusCode) {
        this.applyStatusCode = applyStatusCode;
    }

    public void setApplyStatusString(String applyStatusString) {
        this.applyStatusString = applyStatusString;
    }
}
