/*
 * Groups the DepositFormField entries of one form row under a row name, parsing fieldArrayList in
 * order through DepositFormField.newInstance. A null object gives an empty name and no fields. A
 * non-object element becomes a blank field rather than being dropped.
 */
package com.renvara.entity.deposit;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

public class DepositFormFieldRow implements Serializable {

    private String rowName = "";
    private ArrayList<DepositFormField> fieldArrayList = new ArrayList<>();

    private DepositFormFieldRow() {
    }

    public static DepositFormFieldRow newInstance(JSONObject json) {
        DepositFormFieldRow row = new DepositFormFieldRow();
        if (json == null) {
            return row;
        }
        row.rowName = json.optString("rowName");
        JSONArray array = json.optJSONArray("fieldArrayList");
        for (int i = 0; array != null && i < array.length(); i++) {
            row.fieldArrayList.add(DepositFormField.newInstance(array.optJSONObject(i)));
        }
        return row;
    }

    public String getRowName() {
        return rowName;
    }

    public ArrayList<DepositFormField> getFieldArrayList() {
        return fieldArrayList;
    }
}
