/*
 * Abstract base holding the fields shared by payment method types. fill copies these fields out of
 * a JSON object for subclass factories such as AtmPayment.newInstance and
 * ThirdPartyPayment.newInstance.
 */
package com.renvara.entity.deposit;

import org.json.JSONObject;

import java.io.Serializable;

public abstract class BasePaymentMethod implements Serializable {

    private String id = "";
    private String paymentName = "";
    private String image = "";
    private String formType = "default";
    private double minAmount;
    private double maxAmount;

    protected BasePaymentMethod() {
    }

    /**
     * Package-private and not null-safe, so callers check the object for null first. A missing
     * formType stays "default", and missing or non-numeric amounts become 0.
     */
    void fill(JSONObject json) {
        id = json.optString("id");
        paymentName = json.optString("paymentName");
        image = json.optString("image");
        formType = json.optString("formType", "default");
        minAmount = json.optDouble("minAmount", 0);
        maxAmount = json.optDouble("maxAmount", 0);
    }

    public String getId() {
        return id;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public String getImage() {
        return image;
    }

    public String getFormType() {
        return formType;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public double getMaxAmount() {
        return maxAmount;
    }
}
