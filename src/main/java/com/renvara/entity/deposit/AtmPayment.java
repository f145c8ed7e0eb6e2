/*
 * Builds one payment method from JSON. BasePaymentMethod.fill supplies the shared fields, and this
 * class then reads name, accountNumber, address, random and qrcode. A null object returns base
 * defaults, empty strings, random 0 and qrcode false.
 */
package com.renvara.entity.deposit;

import org.json.JSONObject;

public class AtmPayment extends BasePaymentMethod {

    private String name = "";
    private String accountNumber = "";
    private String address = "";
    private int random;
    private boolean qrcode;

    private AtmPayment() {
    }

    public static AtmPayment newInstance(JSONObject json) {
        AtmPayment payment = new AtmPayment();
        if (json == null) {
            return payment;
        }
        // fill must only receive a non-null object, which the null check above guarantees. It sets
        // the inherited id, names, image, form type and amount range.
        payment.fill(json);
        payment.name = json.optString("name");
        payment.accountNumber = json.optString("accountNumber");
        payment.address = json.optString("address");
        payment.random = json.optInt("random");
        payment.qrcode = json.optBoolean("qrcode");
        return payment;
    }

    public String getName() {
        return name;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAddress() {
        return address;
    }

    public int getRandom() {
        return random;
    }

    public boolean isQrcode() {
        return qrcode;
    }
}
