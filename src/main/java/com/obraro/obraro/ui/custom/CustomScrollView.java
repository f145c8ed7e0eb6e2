/*
 * A ScrollView whose only constructor takes a context and an attribute set, which is the form that
 * layout inflation calls.
 */
package com.obraro.obraro.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports scroll position changes to a listener.
 */
public class CustomScrollView extends ScrollView {

    private OnScrollChanged onScrollChanged;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener, if set, receives the new and previous offsets after the base class has
        // handled the change; with no listener set, scrolling behaves as in a plain ScrollView.
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.onScrollChanged != null) {
            this.onScrollChanged.onScroll(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChanged(OnScrollChanged onScrollChanged) {
        this.onScrollChanged = onScrollChanged;
    }

    public interface OnScrollChanged {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
