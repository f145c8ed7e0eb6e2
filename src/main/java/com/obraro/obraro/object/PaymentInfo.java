/*
 * Maps payment method ids to a logo drawable, an estimated-time string and a reminder string.
 * Every constant currently shares the same three resources, so only the id tells them apart.
 */
package com.obraro.obraro.object;

import com.obraro.obraro.R;

public enum PaymentInfo {
    DEFAULT("0", R.drawable.payment_icon_local_bank, R.string.payment_est_time_default, R.string.deposit_reminder),
    LOCAL_BANKING_TRANSFER("77", R.drawable.payment_icon_local_bank, R.string.payment_est_time_default, R.string.deposit_reminder),
    ASTROPAY("1421", R.drawable.payment_icon_local_bank, R.string.payment_est_time_default, R.string.deposit_reminder),
    ECOPAYZ("1430", R.drawable.payment_icon_local_bank, R.string.payment_est_time_default, R.string.deposit_reminder),
    ECOBANQ("1381", R.drawable.payment_icon_local_bank, R.string.payment_est_time_default, R.string.deposit_reminder),
    STICPAY("1455", R.drawable.payment_icon_local_bank, R.string.payment_est_time_default, R.string.deposit_reminder);

    private final String id;
    private final int logo;
    private final int est_time;
    private final int reminderDescription;

    PaymentInfo(String id, int logo, int est_time, int reminderDescription) {
        this.id = id;
        this.logo = logo;
        this.est_time = est_time;
        this.reminderDescription = reminderDescription;
    }

    public String getId() {
        return id;
    }

    public int getLogo() {
        return logo;
    }

    public int getEst_time() {
        return est_time;
    }

    public int getReminderDescription() {
        return reminderDescription;
    }

    /**
     * Exact, case-sensitive string match. Null or unknown ids give DEFAULT: "77" gives
     * LOCAL_BANKING_TRANSFER, but "077" gives DEFAULT.
     */
    public static PaymentInfo valueById(String id) {
        for (PaymentInfo paymentInfo : values()) {
            if (paymentInfo.getId().equals(id))
                return paymentInfo;
        }
        return DEFAULT;
    }
}
