/*
 * Implements the favorite game detail presenter interface on the shared AbsPresenter base, typed
 * to that screen's view.
 */
package com.obraro.obraro.ui.FavoriteGameDetail;

import com.obraro.obraro.baseclass.AbsPresenter;

public class FavoriteGameDetailPresenter extends AbsPresenter<FavoriteGameDetailContract.View> implements FavoriteGameDetailContract.Presenter {

    @Override
    public void callMemberInfoApi() {
    }
}
