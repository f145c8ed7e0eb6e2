/*
 * Empty View and Presenter interfaces pairing the game history screen's parts.
 */
package com.obraro.obraro.ui.fragment.GameHistoryFragment;

import com.obraro.obraro.baseclass.AbsView;

public class GameHistoryContract {

    interface View extends AbsView {
    }

    interface Presenter {
    }
}
