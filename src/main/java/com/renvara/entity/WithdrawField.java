/*
 * Holds one input field of a withdrawal form, built from a JSON object by newInstance and then
 * read through getters; only input can change after parsing, through setInput. A null JSON object
 * gives an instance with empty strings, digits false and both lengths 0.
 */
package com.renvara.entity;

import org.json.JSONObject;

import java.io.Serializable;

public class WithdrawField implements Serializable {

    private String type = "";
    private String label = "";
    private String placeholder = "";
    private String prefix = "";
    private boolean digits;
    private Integer minLength = 0;
    private Integer maxLength = 0;
    private String input = "";

    private WithdrawField() {
    }

    public static WithdrawField newInstance(JSONObject json) {
        WithdrawField field = new WithdrawField();
        if (json == null) {
            return field;
        }
        // optString, optBoolean and optInt fall back to "", false and 0 for a missing key, and
        // optInt also gives 0 for a value it can't convert. So a partial object such as
        // {"type":"text"} still yields a complete field with minLength and maxLength 0.
        field.type = json.optString("type");
        field.label = json.optString("label");
        field.placeholder = json.optString("placeholder");
        field.prefix = json.optString("prefix");
        field.digits = json.optBoolean("digits");
        field.minLength = json.optInt("minLength");
        field.maxLength = json.optInt("maxLength");
        field.input = json.optString("input");
        return field;
    }

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getPrefix() {
        return prefix;
    }

    public boolean isDigits() {
        return digits;
    }

    public Integer getMinLength() {
        return minLength;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }
}
