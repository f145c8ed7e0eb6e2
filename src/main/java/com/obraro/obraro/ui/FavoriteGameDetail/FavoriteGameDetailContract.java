/*
 * Declares an empty view interface and a presenter with one member info method.
 */
package com.obraro.obraro.ui.FavoriteGameDetail;

import com.obraro.obraro.baseclass.AbsView;

public interface FavoriteGameDetailContract {

    interface View extends AbsView {
    }

    interface Presenter {
        void callMemberInfoApi();
    }
}
