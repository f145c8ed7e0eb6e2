/*
 * Parses a group of payment methods from JSON: id, name, image, a PaymentType and a list whose
 * element class depends on that type. An ATM group produces AtmPayment entries, and any other
 * group, including one with no type, produces ThirdPartyPayment entries, all held as
 * BasePaymentMethod. Like DepositOption, it is parcelled as one serializable value.
 */
package com.renvara.entity.deposit;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentGroup implements Parcelable, Serializable {

    private String id = "";
    private String name = "";
    private String image = "";
    /**
     * Null when the JSON has no paymentType, has an unrecognised value, or the object itself was
     * null.
     */
    private PaymentType paymentType;
    private ArrayList<BasePaymentMethod> paymentList = new ArrayList<>();

    private PaymentGroup() {
    }

    public static PaymentGroup newInstance(JSONObject json) {
        PaymentGroup group = new PaymentGroup();
        if (json == null) {
            return group;
        }
        group.id = json.optString("id");
        group.name = json.optString("name");
        group.image = json.optString("image");
        // The type must be resolved before the loop, because it selects the subclass for each
        // entry. For example "prepaidcard", "thirdparty", a missing key and an upper-case "ATM"
        // all give ThirdPartyPayment items.
        group.paymentType = PaymentType.fromValue(json.optString("paymentType"));
        JSONArray array = json.optJSONArray("paymentList");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            group.paymentList.add(group.paymentType == PaymentType.ATM
                    ? AtmPayment.newInstance(item) : ThirdPartyPayment.newInstance(item));
        }
        return group;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public ArrayList<BasePaymentMethod> getPaymentList() {
        return paymentList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<PaymentGroup> CREATOR = new Creator<PaymentGroup>() {
        @Override
        public PaymentGroup createFromParcel(Parcel source) {
            return (PaymentGroup) source.readSerializable();
        }

        @Override
        public PaymentGroup[] newArray(int size) {
            return new PaymentGroup[size];
        }
    };
}
