/*
 * Dagger members injector that fills the fields a SplashLoadingActivity inherits from its base
 * activity. injectMembers asks the two providers for a presenter and a dispatching Android
 * injector, then hands them to the base activity's static injector methods. Each injection calls
 * get on both providers again, so their scoping decides whether instances are shared.
 */
package com.obraro.obraro.ui.SplashLoading;

import com.obraro.obraro.baseclass.DaggerAbsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashLoadingActivity_MembersInjector implements MembersInjector<SplashLoadingActivity> {
  private final Provider<SplashLoadingPresenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public SplashLoadingActivity_MembersInjector(
      Provider<SplashLoadingPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  // Static factory that builds the same object as the constructor, with the providers in the same
  // order.
  public static MembersInjector<SplashLoadingActivity> create(
      Provider<SplashLoadingPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new SplashLoadingActivity_MembersInjector(mPresenterProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(SplashLoadingActivity instance) {
    // The fields are declared in the base activity, so its injector methods set them. The
    // presenter is assigned before the Android injector.
    DaggerAbsActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    DaggerAbsActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
