/*
 * Parses the deposit configuration JSON into four flags, a string map from activityMap and a list
 * of groups built by PaymentGroup.newInstance. It is passed between Android components as a
 * Parcelable, but it writes itself to the parcel as one Java-serialized value instead of field by
 * field. Everything it reaches must therefore stay Serializable. A null object gives all flags
 * false and both collections empty.
 */
package com.renvara.entity.deposit;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class DepositOption implements Parcelable, Serializable {

    private boolean allowDeposit;
    private boolean allowUploadDepositCredential;
    private boolean processing;
    private boolean useRotate;
    private HashMap<String, String> activityMap = new HashMap<>();
    private ArrayList<PaymentGroup> paymentGroupList = new ArrayList<>();

    private DepositOption() {
    }

    public static DepositOption newInstance(JSONObject json) {
        DepositOption option = new DepositOption();
        if (json == null) {
            return option;
        }
        option.allowDeposit = json.optBoolean("allowDeposit");
        option.allowUploadDepositCredential = json.optBoolean("allowUploadDepositCredential");
        option.processing = json.optBoolean("processing");
        option.useRotate = json.optBoolean("useRotate");
        // Each value is stored as its string form through optString, so {"a":1} maps "a" to "1".
        // The HashMap does not preserve the JSON key order.
        JSONObject activities = json.optJSONObject("activityMap");
        if (activities != null) {
            Iterator<String> keys = activities.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                option.activityMap.put(key, activities.optString(key));
            }
        }
        JSONArray array = json.optJSONArray("paymentGroupList");
        for (int i = 0; array != null && i < array.length(); i++) {
            option.paymentGroupList.add(PaymentGroup.newInstance(array.optJSONObject(i)));
        }
        return option;
    }

    public boolean isAllowDeposit() {
        return allowDeposit;
    }

    public boolean isAllowUploadDepositCredential() {
        return allowUploadDepositCredential;
    }

    public boolean isProcessing() {
        return processing;
    }

    public boolean isUseRotate() {
        return useRotate;
    }

    public HashMap<String, String> getActivityMap() {
        return activityMap;
    }

    public ArrayList<PaymentGroup> getPaymentGroupList() {
        return paymentGroupList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Java serialization writes the whole object graph, including every group and payment
        // method. A field of a non-Serializable type added anywhere in that graph makes this call
        // fail at runtime.
        dest.writeSerializable(this);
    }

    public static final Creator<DepositOption> CREATOR = new Creator<DepositOption>() {
        @Override
        public DepositOption createFromParcel(Parcel source) {
            // Deserializes the bytes written above, so the receiver gets a newly built object
            // graph rather than the sender's instance.
            return (DepositOption) source.readSerializable();
        }

        @Override
        public DepositOption[] newArray(int size) {
            return new DepositOption[size];
        }
    };
}
