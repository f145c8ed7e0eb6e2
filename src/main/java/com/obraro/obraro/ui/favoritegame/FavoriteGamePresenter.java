/*
 * Presenter for the favorite game screen, with no members of its own.
 */
package com.obraro.obraro.ui.favoritegame;

import com.obraro.obraro.baseclass.AbsPresenter;

public class FavoriteGamePresenter extends AbsPresenter<FavoriteGameContract.View> implements FavoriteGameContract.Presenter  {

}
