/*
 * Dagger factory for the presenter. create always returns one shared instance of this factory,
 * while get and newInstance each construct a new presenter through its no-argument constructor.
 */
package com.obraro.obraro.ui.DepositPayment;

import dagger.internal.Factory;

public final class DepositPaymentActivityPresenter_Factory
        implements Factory<DepositPaymentActivityPresenter> {
    private static final DepositPaymentActivityPresenter_Factory INSTANCE =
            new DepositPaymentActivityPresenter_Factory();

    @Override
    public DepositPaymentActivityPresenter get() {
        return new DepositPaymentActivityPresenter();
    }

    public static DepositPaymentActivityPresenter_Factory create() {
        return INSTANCE;
    }

    public static DepositPaymentActivityPresenter newInstance() {
        return new DepositPaymentActivityPresenter();
    }
}
