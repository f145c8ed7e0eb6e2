/*
 * Fills a MainActivity's presenter and Android injector fields by taking one value from each of
 * two providers and passing both to the DaggerAbsActivity_MembersInjector setters.
 */
package com.obraro.obraro.ui.Main;

import com.obraro.obraro.baseclass.DaggerAbsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector
    implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public MainActivity_MembersInjector(
      Provider<MainPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returning the result as the
   * MembersInjector interface.
   */
  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each injectMembers call asks both providers again, so whether activities share a presenter
    // depends on how the provider is scoped.
    DaggerAbsActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    DaggerAbsActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
