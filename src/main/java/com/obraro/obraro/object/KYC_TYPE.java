/*
 * Distinguishes a KYC check from a source-of-wealth check.
 */
package com.obraro.obraro.object;

public enum KYC_TYPE {
    KYC, SOURCE_OF_WEALTH
}
