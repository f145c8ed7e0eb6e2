/*
 * Lists the two recovery channels, EMAIL and SMS.
 */
package com.obraro.obraro.object;

public enum RECOVERY_METHOD {
    EMAIL, SMS
}
