/*
 * Presenter for the game view that adds nothing to AbsPresenter.
 */
package com.obraro.obraro.ui.fragment.GameFragment;

import com.obraro.obraro.baseclass.AbsPresenter;

public class GamePresenter extends AbsPresenter<GameContract.View> implements GameContract.Presenter {

    public GamePresenter() {
    }

}
