/*
 * Dagger factory for SplashLoadingPresenter, which needs no dependencies.
 */
package com.obraro.obraro.ui.SplashLoading;

import dagger.internal.Factory;

public final class SplashLoadingPresenter_Factory implements Factory<SplashLoadingPresenter> {
  /**
   * One shared instance of this factory, returned by create().
   */
  private static final SplashLoadingPresenter_Factory INSTANCE = new SplashLoadingPresenter_Factory();

  @Override
  public SplashLoadingPresenter get() {
    // Each call builds a new presenter; none is cached.
    return new SplashLoadingPresenter();
  }

  public static SplashLoadingPresenter_Factory create() {
    return INSTANCE;
  }

  public static SplashLoadingPresenter newInstance() {
    return new SplashLoadingPresenter();
  }
}
