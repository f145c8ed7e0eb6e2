/*
 * Callbacks a view exposes to show or hide loading and to show toasts.
 */
package com.obraro.obraro.baseclass;

public interface AbsView<T> {

    void onLoading();

    void showToast(String text, Boolean longDuration);

    void showToast(String text, Boolean longDuration, Integer gravity);

    void onFinishLoading();

    boolean isLoading();
}
