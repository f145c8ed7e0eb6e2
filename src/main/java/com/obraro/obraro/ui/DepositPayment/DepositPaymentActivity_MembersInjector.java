/*
 * Dagger members injector for the deposit payment activity. It keeps one provider for the
 * presenter and one for the dispatching Android injector. On each injectMembers call it takes a
 * value from both providers and hands them to the base activity's injector helpers, which set them
 * on the instance.
 */
package com.obraro.obraro.ui.DepositPayment;

import com.obraro.obraro.baseclass.DaggerAbsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DepositPaymentActivity_MembersInjector
        implements MembersInjector<DepositPaymentActivity> {
    private final Provider<DepositPaymentActivityPresenter> mPresenterProvider;

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public DepositPaymentActivity_MembersInjector(
            Provider<DepositPaymentActivityPresenter> mPresenterProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static MembersInjector<DepositPaymentActivity> create(
            Provider<DepositPaymentActivityPresenter> mPresenterProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        return new DepositPaymentActivity_MembersInjector(
                mPresenterProvider, androidInjectorProvider);
    }

    /**
     * Both providers are asked for a value on every call, so injecting twice requests the
     * presenter and the injector twice. The presenter is set first, then the Android injector.
     */
    @Override
    public void injectMembers(DepositPaymentActivity instance) {
        DaggerAbsActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        DaggerAbsActivity_MembersInjector.injectAndroidInjector(
                instance, androidInjectorProvider.get());
    }
}
