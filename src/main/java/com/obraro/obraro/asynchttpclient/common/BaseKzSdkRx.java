/*
 * Base for SDK requests exposed as Observables. A subclass supplies doRequest and getApi, and
 * execute usually wraps baseExecute. suppressErrorToast returns this so it can be chained before
 * execute. An error is logged and may be shown as a toast, but doOnError does not swallow it, so
 * subscribers still receive it.
 */
package com.obraro.obraro.asynchttpclient.common;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public abstract class BaseKzSdkRx<T> {

    protected Context context;
    private boolean suppressErrorToast = false;

    public BaseKzSdkRx(Context context) {
        this.context = context;
    }

    public abstract Observable<T> execute();

    protected abstract Observable<T> doRequest();

    protected abstract CoreRequest getApi();

    public BaseKzSdkRx<T> suppressErrorToast(boolean suppress) {
        this.suppressErrorToast = suppress;
        return this;
    }

    /**
     * Alias of suppressErrorToast.
     */
    public BaseKzSdkRx<T> suppressError(boolean suppress) {
        return suppressErrorToast(suppress);
    }

    protected Observable<T> baseExecute() {
        return Observable.defer(() -> {
                    Observable<T> request = doRequest();
                    // A null request becomes an empty Observable, which completes without emitting
                    // anything.
                    return request != null ? request : Observable.<T>empty();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::onError);
    }

    private void onError(Throwable throwable) {
        logd(getClass().getSimpleName() + " failed: " + throwable);
        // No toast is shown when suppressed, when there is no context, or when the error has an
        // empty message. Only the log line remains.
        if (suppressErrorToast || context == null) {
            return;
        }
        String message = throwable.getMessage();
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Shows the toast through the application context, falling back to the given context when
        // that is null.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
    }

    protected void logd(String message) {
        Timber.d(message);
    }
}
