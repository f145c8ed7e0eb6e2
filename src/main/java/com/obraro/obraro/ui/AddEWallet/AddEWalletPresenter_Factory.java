/*
 * Supplies AddEWalletPresenter instances: the presenter has no dependencies, so one shared factory
 * object serves every request while get and newInstance each build a new presenter.
 */
package com.obraro.obraro.ui.AddEWallet;

import dagger.internal.Factory;

public final class AddEWalletPresenter_Factory implements Factory<AddEWalletPresenter> {
  private static final AddEWalletPresenter_Factory INSTANCE = new AddEWalletPresenter_Factory();

  @Override
  public AddEWalletPresenter get() {
    return new AddEWalletPresenter();
  }

  public static AddEWalletPresenter_Factory create() {
    return INSTANCE;
  }

  public static AddEWalletPresenter newInstance() {
    return new AddEWalletPresenter();
  }
}
