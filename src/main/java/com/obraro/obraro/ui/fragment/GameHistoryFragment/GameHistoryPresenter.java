/*
 * Presenter for the game history view; adds nothing to AbsPresenter beyond a constructor.
 */
package com.obraro.obraro.ui.fragment.GameHistoryFragment;

import com.obraro.obraro.baseclass.AbsPresenter;

public class GameHistoryPresenter extends AbsPresenter<GameHistoryContract.View> implements GameHistoryContract.Presenter {

    public GameHistoryPresenter() {

    }
}
