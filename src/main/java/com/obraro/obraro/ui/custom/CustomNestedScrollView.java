/*
 * A NestedScrollView that forwards each scroll offset change, after the base handling, to a single
 * listener of its own interface type, passing itself as the view.
 */
package com.obraro.obraro.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class CustomNestedScrollView extends NestedScrollView {

    private OnScrollChangeListener onScrollChangeListener;

    public CustomNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public CustomNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.onScrollChangeListener != null) {
            this.onScrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    /**
     * This overloads the base class's listener setter rather than replacing it, because the
     * parameter is this class's own interface; passing null turns forwarding off.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int l, int t, int oldl, int oldt);
    }
}
