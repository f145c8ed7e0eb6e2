/*
 * Lists the payment type strings used in payment group JSON, each paired with a display label.
 */
package com.renvara.entity.deposit;

public enum PaymentType {
    THIRD_PARTY("thirdparty", "Online Payment"),
    ATM("atm", "Bank Transfer"),
    PREPAIDCARD("prepaidcard", "Prepaid Card");

    private final String value;
    private final String name;

    PaymentType(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns the label, such as "Bank Transfer", not the constant name that name() gives.
     */
    public String getName() {
        return name;
    }

    /**
     * Exact, case-sensitive match; any other input, including null, returns null.
     */
    public static PaymentType fromValue(String value) {
        for (PaymentType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
