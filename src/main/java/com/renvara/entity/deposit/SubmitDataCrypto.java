/*
 * Holds four strings read from a JSON object: an address, an amount, a crypto amount and a crypto
 * currency, all kept as text without parsing. A null object or a missing key leaves a string
 * empty, and ThirdPartyPaymentSubmitAction uses newInstance(null) to build its non-null default.
 */
package com.renvara.entity.deposit;

import org.json.JSONObject;

import java.io.Serializable;

public class SubmitDataCrypto implements Serializable {

    private String address = "";
    private String amount = "";
    private String cryptoAmount = "";
    private String cryptoCurrency = "";

    private SubmitDataCrypto() {
    }

    public static SubmitDataCrypto newInstance(JSONObject json) {
        SubmitDataCrypto data = new SubmitDataCrypto();
        if (json == null) {
            return data;
        }
        data.address = json.optString("address");
        data.amount = json.optString("amount");
        data.cryptoAmount = json.optString("cryptoAmount");
        data.cryptoCurrency = json.optString("cryptoCurrency");
        return data;
    }

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getCryptoAmount() {
        return cryptoAmount;
    }

    public String getCryptoCurrency() {
        return cryptoCurrency;
    }
}
