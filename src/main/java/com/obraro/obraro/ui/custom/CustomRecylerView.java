/*
 * A RecyclerView whose measured height is capped instead of being set by its parent.
 */
package com.obraro.obraro.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obraro.obraro.util.Util;

public class CustomRecylerView extends RecyclerView {
    public CustomRecylerView(@NonNull Context context) {
        super(context);
    }

    public CustomRecylerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecylerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is discarded, so the list may grow with its content up to the
        // value Util.dpToPx(200) returns; the width spec passes through unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Util.dpToPx(200), MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);

    }
}
