/*
 * Supplies GameListPresenter instances for Dagger. There is one shared factory object, but each
 * get or newInstance call constructs a separate presenter.
 */
package com.obraro.obraro.ui.GameList;

import dagger.internal.Factory;

public final class GameListPresenter_Factory implements Factory<GameListPresenter> {
  private static final GameListPresenter_Factory INSTANCE = new GameListPresenter_Factory();

  @Override
  public GameListPresenter get() {
    return new GameListPresenter();
  }

  public static GameListPresenter_Factory create() {
    return INSTANCE;
  }

  public static GameListPresenter newInstance() {
    return new GameListPresenter();
  }
}
