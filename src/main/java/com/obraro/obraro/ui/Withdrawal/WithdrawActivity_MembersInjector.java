/*
 * Fills the two injected fields of a WithdrawActivity. It keeps one provider for
 * WithdrawalActivityPresenter and one for DispatchingAndroidInjector<Object>. injectMembers pulls
 * an instance from each and hands them to DaggerAbsActivity_MembersInjector's static setters,
 * which write into the activity. Nothing is obtained from the providers until injectMembers runs.
 */
package com.obraro.obraro.ui.Withdrawal;

import com.obraro.obraro.baseclass.DaggerAbsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WithdrawActivity_MembersInjector implements MembersInjector<WithdrawActivity> {
  private final Provider<WithdrawalActivityPresenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public WithdrawActivity_MembersInjector(Provider<WithdrawalActivityPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  /**
   * Static factory that does exactly what the constructor does with the same two providers.
   */
  public static MembersInjector<WithdrawActivity> create(
      Provider<WithdrawalActivityPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new WithdrawActivity_MembersInjector(mPresenterProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(WithdrawActivity instance) {
    // The presenter is set before the android injector. Each injectMembers call asks the providers
    // again, so whether two activities share a presenter depends on how that provider is scoped.
    DaggerAbsActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    DaggerAbsActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
