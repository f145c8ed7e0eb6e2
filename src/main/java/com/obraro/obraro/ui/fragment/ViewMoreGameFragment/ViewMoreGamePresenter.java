/*
 * Extends AbsPresenter typed on the contract's View; adds no members itself.
 */
package com.obraro.obraro.ui.fragment.ViewMoreGameFragment;

import com.obraro.obraro.baseclass.AbsPresenter;

public class ViewMoreGamePresenter extends AbsPresenter<ViewMoreGameContract.View> implements ViewMoreGameContract.Presenter {
}
