/*
 * Fills a DaggerAbsActivity's two injected fields from providers, taking the presenter first and
 * then the dispatching injector, and assigning them straight to the fields.
 */
package com.obraro.obraro.baseclass;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DaggerAbsActivity_MembersInjector<T extends AbsPresenter> implements MembersInjector<DaggerAbsActivity<T>> {
  private final Provider<T> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public DaggerAbsActivity_MembersInjector(Provider<T> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static <T extends AbsPresenter> MembersInjector<DaggerAbsActivity<T>> create(
      Provider<T> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new DaggerAbsActivity_MembersInjector<T>(mPresenterProvider, androidInjectorProvider);
  }

  /**
   * Calls get on each provider every time, so the provider's scope decides whether activities
   * share one presenter instance.
   */
  @Override
  public void injectMembers(DaggerAbsActivity<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static <T extends AbsPresenter> void injectMPresenter(DaggerAbsActivity<T> instance,
      T mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static <T extends AbsPresenter> void injectAndroidInjector(DaggerAbsActivity<T> instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
