/*
 * Parses a JSON object into an ActionType, a toSubmitData string and a SubmitDataCrypto. None of
 * the three fields is ever null: the defaults are NONE, an empty string and a blank
 * SubmitDataCrypto, and every parse step produces a non-null value.
 */
package com.renvara.entity.deposit;

import org.json.JSONObject;

import java.io.Serializable;

public class ThirdPartyPaymentSubmitAction implements Serializable {

    private ActionType actionType = ActionType.NONE;
    private String toSubmitData = "";
    private SubmitDataCrypto submitDataCrypto = SubmitDataCrypto.newInstance(null);

    private ThirdPartyPaymentSubmitAction() {
    }

    public static ThirdPartyPaymentSubmitAction newInstance(JSONObject json) {
        ThirdPartyPaymentSubmitAction action = new ThirdPartyPaymentSubmitAction();
        if (json == null) {
            return action;
        }
        action.actionType = ActionType.fromValue(json.optString("actionType"));
        action.toSubmitData = json.optString("toSubmitData");
        // A missing or non-object submitDataCrypto still yields a blank SubmitDataCrypto, so
        // callers need no null check.
        action.submitDataCrypto = SubmitDataCrypto.newInstance(json.optJSONObject("submitDataCrypto"));
        return action;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public String getToSubmitData() {
        return toSubmitData;
    }

    public SubmitDataCrypto getSubmitDataCrypto() {
        return submitDataCrypto;
    }

    public enum ActionType {
        NONE("none"),
        URL_DIRECT("url_direct"),
        URL_DIRECT_SELF("url_direct_self"),
        HTML_FORM("html_form"),
        CRYPTO("crypto");

        private final String value;

        ActionType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Exact, case-sensitive match on the value strings. For example "html_form" gives
         * HTML_FORM, while "HTML_FORM" or null gives NONE.
         */
        public static ActionType fromValue(String value) {
            for (ActionType type : values()) {
                if (type.value.equals(value)) {
                    return type;
                }
            }
            return NONE;
        }
    }
}
