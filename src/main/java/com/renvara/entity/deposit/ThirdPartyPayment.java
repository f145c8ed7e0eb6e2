/*
 * Builds a payment method from JSON. Besides the BasePaymentMethod fields, it carries a name, a
 * random value, fixed amounts as strings, and lists of ThirdPartyPaymentBank and COption entries.
 * Each list keeps JSON array order and builds its elements with the matching factory. A null
 * object gives an empty array and empty lists.
 */
package com.renvara.entity.deposit;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class ThirdPartyPayment extends BasePaymentMethod {

    private String name = "";
    private int random;
    private String[] fixAmounts = new String[0];
    private ArrayList<ThirdPartyPaymentBank> paymentBankList = new ArrayList<>();
    private ArrayList<COption> cOptionList = new ArrayList<>();

    private ThirdPartyPayment() {
    }

    public static ThirdPartyPayment newInstance(JSONObject json) {
        ThirdPartyPayment payment = new ThirdPartyPayment();
        if (json == null) {
            return payment;
        }
        payment.fill(json);
        payment.name = json.optString("name");
        payment.random = json.optInt("random");
        JSONArray array = json.optJSONArray("fixAmounts");
        // The array is sized exactly to the JSON array, and numbers are kept as text, so [100,
        // 500] becomes {"100", "500"}. A missing or non-array key leaves the zero-length default.
        if (array != null) {
            payment.fixAmounts = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                payment.fixAmounts[i] = array.optString(i);
            }
        }
        array = json.optJSONArray("paymentBankList");
        for (int i = 0; array != null && i < array.length(); i++) {
            payment.paymentBankList.add(ThirdPartyPaymentBank.newInstance(array.optJSONObject(i)));
        }
        array = json.optJSONArray("cOptionList");
        for (int i = 0; array != null && i < array.length(); i++) {
            payment.cOptionList.add(COption.newInstance(array.optJSONObject(i)));
        }
        return payment;
    }

    public String getName() {
        return name;
    }

    public int getRandom() {
        return random;
    }

    public String[] getFixAmounts() {
        return fixAmounts;
    }

    public ArrayList<ThirdPartyPaymentBank> getPaymentBankList() {
        return paymentBankList;
    }

    public ArrayList<COption> getcOptionList() {
        return cOptionList;
    }
}
