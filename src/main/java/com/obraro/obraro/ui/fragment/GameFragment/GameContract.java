/*
 * Empty View and Presenter interfaces pairing the game screen's parts.
 */
package com.obraro.obraro.ui.fragment.GameFragment;

import com.obraro.obraro.baseclass.AbsView;

public class GameContract {

    interface View extends AbsView {
    }

    interface Presenter {
    }
}
