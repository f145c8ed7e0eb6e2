/*
 * Injects an AddEWalletActivity: each injectMembers call takes a presenter and a dispatching
 * Android injector from the providers and stores them through the base activity's static injection
 * methods.
 */
package com.obraro.obraro.ui.AddEWallet;

import com.obraro.obraro.baseclass.DaggerAbsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AddEWalletActivity_MembersInjector implements MembersInjector<AddEWalletActivity> {
  /**
   * The providers are read only inside injectMembers, not at construction, so each injection pulls
   * instances at that moment.
   */
  private final Provider<AddEWalletPresenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public AddEWalletActivity_MembersInjector(
      Provider<AddEWalletPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<AddEWalletActivity> create(
      Provider<AddEWalletPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new AddEWalletActivity_MembersInjector(mPresenterProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(AddEWalletActivity instance) {
    DaggerAbsActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    DaggerAbsActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
