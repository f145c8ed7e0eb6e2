/*
 * Fills the injectable fields of a GameListActivity for Dagger. The two providers passed to the
 * constructor are kept, and on each injectMembers call both are asked for a value, which the
 * DaggerAbsActivity_MembersInjector setters then write into the activity.
 */
package com.obraro.obraro.ui.GameList;

import com.obraro.obraro.baseclass.DaggerAbsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GameListActivity_MembersInjector implements MembersInjector<GameListActivity> {
  private final Provider<GameListPresenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public GameListActivity_MembersInjector(
      Provider<GameListPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  /**
   * Same effect as the constructor; each call returns a new injector holding the given providers.
   */
  public static MembersInjector<GameListActivity> create(
      Provider<GameListPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new GameListActivity_MembersInjector(mPresenterProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(GameListActivity instance) {
    // Each provider's get() runs at injection time. The presenter is set before the android
    // injector.
    DaggerAbsActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    DaggerAbsActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
