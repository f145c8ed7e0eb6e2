/*
 * Supplies WithdrawalActivityPresenter objects for Dagger: get and newInstance each build a new
 * presenter, while create returns the one shared factory, which holds no state.
 */
package com.obraro.obraro.ui.Withdrawal;

import dagger.internal.Factory;

public final class WithdrawalActivityPresenter_Factory implements Factory<WithdrawalActivityPresenter> {
  private static final WithdrawalActivityPresenter_Factory INSTANCE = new WithdrawalActivityPresenter_Factory();

  @Override
  public WithdrawalActivityPresenter get() {
    return new WithdrawalActivityPresenter();
  }

  public static WithdrawalActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static WithdrawalActivityPresenter newInstance() {
    return new WithdrawalActivityPresenter();
  }
}
