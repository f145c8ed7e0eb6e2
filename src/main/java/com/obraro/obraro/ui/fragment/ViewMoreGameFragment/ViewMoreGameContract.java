/*
 * Groups empty Presenter and View interfaces; View adds nothing beyond AbsView.
 */
package com.obraro.obraro.ui.fragment.ViewMoreGameFragment;

import com.obraro.obraro.baseclass.AbsView;

public class ViewMoreGameContract {
    interface Presenter {
    }

    interface View extends AbsView {
    }
}
