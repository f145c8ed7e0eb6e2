/*
 * Draws a divider under each visible RecyclerView row except the last, spanning the list's width
 * inside its padding and optionally inset at both ends. One Drawable is reused, with its bounds
 * reset for each row before painting.
 */
package com.obraro.obraro.ui.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obraro.obraro.R;
import com.obraro.obraro.util.Util;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private int paddingStart = 0;
    private int paddingEnd = 0;

    public DividerItemDecoration(Context context) {
        divider = Util.getAttrsDrawable(context, R.attr.drawable_user_directory_bg_divider_grid_item);
    }

    public DividerItemDecoration(Context context, int paddingStart, int paddingEnd) {
        this.paddingStart = paddingStart;
        this.paddingEnd   = paddingEnd;
        // Insets are in dp and are converted to pixels in onDraw; this constructor uses a fixed
        // drawable instead of the theme attribute.
        divider = Util.getResDrawable(context, R.drawable.t1_user_directory_bg_divider_grid_item);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider != null) {
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();

            final int paddingStartPx = Util.dpToPx(paddingStart);
            final int paddingEndPx = Util.dpToPx(paddingEnd);

            final int childCount = parent.getChildCount();
            // Stops one short of childCount, so with three visible children only two dividers are
            // drawn and none follows the last row.
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                // These bounds replace the ones set just above, narrowing the line by the start
                // and end insets.
                divider.setBounds(left + paddingStartPx, top, right-paddingEndPx, bottom);
                divider.draw(canvas);
            }
        }
    }
}
