/*
 * Empty view and presenter interfaces for the favorite game screen.
 */
package com.obraro.obraro.ui.favoritegame;

import com.obraro.obraro.baseclass.AbsView;

public class FavoriteGameContract {

    interface View extends AbsView {
    }

    interface Presenter {
    }
}
