/*
 * Fills a DaggerAbsFragment's presenter and Android-injector fields from two providers. The
 * constructor or create stores the providers. injectMembers then takes one value from each,
 * presenter first, and passes it to the static setters. The setters write the fragment's fields
 * directly and can also be called on their own.
 */
package com.obraro.obraro.baseclass;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DaggerAbsFragment_MembersInjector<T extends AbsPresenter> implements MembersInjector<DaggerAbsFragment<T>> {
  private final Provider<T> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public DaggerAbsFragment_MembersInjector(Provider<T> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static <T extends AbsPresenter> MembersInjector<DaggerAbsFragment<T>> create(
      Provider<T> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new DaggerAbsFragment_MembersInjector<T>(mPresenterProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(DaggerAbsFragment<T> instance) {
    // Each call asks the provider again, so whether fragments share one presenter depends on how
    // that provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static <T extends AbsPresenter> void injectMPresenter(DaggerAbsFragment<T> instance,
      T mPresenter) {
    // Assigns the field directly, so mPresenter and androidInjector must stay accessible from this
    // package.
    instance.mPresenter = mPresenter;
  }

  public static <T extends AbsPresenter> void injectAndroidInjector(DaggerAbsFragment<T> instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
