/*
 * Holds a view and the subscriptions made for it. detachView clears the view and disposes every
 * subscription.
 */
package com.obraro.obraro.baseclass;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class AbsPresenter<V extends AbsView> {

    private V view;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
        // A disposed CompositeDisposable disposes anything added to it straight away, so
        // reattaching needs a fresh one for new work to run.
        if (compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
    }

    public void detachView() {
        view = null;
        compositeDisposable.dispose();
    }

    public V getView() {
        return view;
    }

    protected void addDisposable(Disposable disposable) {
        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }
}
