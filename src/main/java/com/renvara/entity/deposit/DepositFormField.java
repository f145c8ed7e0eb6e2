/*
 * Describes one deposit form input parsed from JSON: its names, placeholder, selectable options, a
 * validation rule and the messages keyed like that rule. newInstance works top-down and hands the
 * option array, the rule object and the message object to the factories of the three nested
 * classes. Rule and message are never null, because the field initializers create blank ones and
 * each nested factory returns a blank instance for a missing object. A null JSON object gives
 * empty strings, no options and default rule and message.
 */
package com.renvara.entity.deposit;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

public class DepositFormField implements Serializable {

    private String name = "";
    private String displayName = "";
    private String placeholder = "";
    private ArrayList<DepositFormFieldOption> optionList = new ArrayList<>();
    private DepositFormFieldRule depositFormFieldRule = new DepositFormFieldRule();
    private DepositFormFieldMessage depositFormFieldMessage = new DepositFormFieldMessage();

    private DepositFormField() {
    }

    public static DepositFormField newInstance(JSONObject json) {
        DepositFormField field = new DepositFormField();
        if (json == null) {
            return field;
        }
        field.name = json.optString("name");
        field.displayName = json.optString("displayName");
        field.placeholder = json.optString("placeholder");
        // Options keep array order. An element that is not an object becomes an option with empty
        // display and value and no extra parameters, rather than being skipped.
        JSONArray array = json.optJSONArray("optionList");
        for (int i = 0; array != null && i < array.length(); i++) {
            field.optionList.add(DepositFormFieldOption.newInstance(array.optJSONObject(i)));
        }
        // optJSONObject returns null for a missing or non-object key, and the factory turns that
        // into a rule with both flags false and min and max 0.
        field.depositFormFieldRule = DepositFormFieldRule.newInstance(json.optJSONObject("depositFormFieldRule"));
        field.depositFormFieldMessage = DepositFormFieldMessage.newInstance(json.optJSONObject("depositFormFieldMessage"));
        return field;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public ArrayList<DepositFormFieldOption> getOptionList() {
        return optionList;
    }

    public DepositFormFieldRule getDepositFormFieldRule() {
        return depositFormFieldRule;
    }

    public DepositFormFieldMessage getDepositFormFieldMessage() {
        return depositFormFieldMessage;
    }

    /**
     * An entry of optionList: display and value strings plus a list of extra parameter strings,
     * each left empty when its key is missing.
     */
    public static class DepositFormFieldOption implements Serializable {

        private String display = "";
        private String value = "";
        private ArrayList<String> extraParamList = new ArrayList<>();

        private DepositFormFieldOption() {
        }

        public static DepositFormFieldOption newInstance(JSONObject json) {
            DepositFormFieldOption option = new DepositFormFieldOption();
            if (json == null) {
                return option;
            }
            option.display = json.optString("display");
            option.value = json.optString("value");
            JSONArray array = json.optJSONArray("extraParamList");
            for (int i = 0; array != null && i < array.length(); i++) {
                // optString converts each element to text, so [1, "a"] becomes ["1", "a"].
                option.extraParamList.add(array.optString(i));
            }
            return option;
        }

        public String getDisplay() {
            return display;
        }

        public String getValue() {
            return value;
        }

        public ArrayList<String> getExtraParamList() {
            return extraParamList;
        }
    }

    /**
     * Holds two flags and two int bounds, each false or 0 when absent. This code only stores them
     * and performs no validation itself.
     */
    public static class DepositFormFieldRule implements Serializable {

        private boolean required;
        private boolean number;
        private int min;
        private int max;

        private DepositFormFieldRule() {
        }

        public static DepositFormFieldRule newInstance(JSONObject json) {
            DepositFormFieldRule rule = new DepositFormFieldRule();
            if (json == null) {
                return rule;
            }
            rule.required = json.optBoolean("required");
            rule.number = json.optBoolean("number");
            // optInt also gives 0 for a value it can't convert, so a bound of 0 may come from an
            // explicit 0, a missing key or an unreadable value.
            rule.min = json.optInt("min");
            rule.max = json.optInt("max");
            return rule;
        }

        public boolean isRequired() {
            return required;
        }

        public boolean isNumber() {
            return number;
        }

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }
    }

    /**
     * Message strings read under the same keys as DepositFormFieldRule (required, number, min,
     * max), each empty when absent.
     */
    public static class DepositFormFieldMessage implements Serializable {

        private String required = "";
        private String number = "";
        private String min = "";
        private String max = "";

        private DepositFormFieldMessage() {
        }

        public static DepositFormFieldMessage newInstance(JSONObject json) {
            DepositFormFieldMessage message = new DepositFormFieldMessage();
            if (json == null) {
                return message;
            }
            message.required = json.optString("required");
            message.number = json.optString("number");
            message.min = json.optString("min");
            message.max = json.optString("max");
            return message;
        }

        public String getRequired() {
            return required;
        }

        public String getNumber() {
            return number;
        }

        public String getMin() {
            return min;
        }

        public String getMax() {
            return max;
        }
    }
}
