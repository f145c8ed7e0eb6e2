/*
 * Copies withdraw limits from the SDK's WithdrawInfo into a KZSerializable value.
 */
package com.obraro.obraro.object;

import android.text.TextUtils;

import com.obraro.obraro.object.game.KZSerializable;
import com.renvara.entity.WithdrawInfo;

public class KZWithdrawInfo implements KZSerializable {
    private static final String DEFAULT_METHOD_NAME = "Local Bank Transfer";

    private String methodName = DEFAULT_METHOD_NAME;
    private Double minAmount = 0d;
    private Double maxAmount = 0d;

    public KZWithdrawInfo(WithdrawInfo withdrawInfo) {
        // With a null WithdrawInfo, the name stays "Local Bank Transfer" and both amounts stay 0.
        // An empty or null method name also keeps the default, while the amounts are copied as
        // given.
        if (withdrawInfo != null) {
            if (!TextUtils.isEmpty(withdrawInfo.getMethodName()))
                methodName = withdrawInfo.getMethodName();
            minAmount = withdrawInfo.getMinAmount();
            maxAmount = withdrawInfo.getMaxAmount();
        }
    }

    public String getMethodName() {
        return methodName;
    }

    public Double getMinAmount() {
        return minAmount;
    }

    public Double getMaxAmount() {
        return maxAmount;
    }
}
