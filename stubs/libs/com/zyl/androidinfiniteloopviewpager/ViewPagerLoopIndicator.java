// Stand-in for AndroidInfiniteLoopViewPager's ViewPagerLoopIndicator (com.zyl, not served by any registry here): a row of dots, one per real page.
package com.zyl.androidinfiniteloopviewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ViewPagerLoopIndicator extends LinearLayout {
    private GradientDrawable gdOval;
    private GradientDrawable gdOvalHight;

    public ViewPagerLoopIndicator(Context context) {
        super(context);
    }

    public ViewPagerLoopIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows {@code size} dots, the first one highlighted.
     */
    public void setIndicator(int size) {
        if (gdOval == null) {
            gdOval = newDot(Color.TRANSPARENT);
        }
        if (gdOvalHight == null) {
            gdOvalHight = newDot(Color.WHITE);
        }
        removeAllViews();
        int dot = dp(8);
        int margin = dp(2);
        for (int i = 0; i < size; i++) {
            LayoutParams params = new LayoutParams(dot, dot);
            params.setMargins(margin, 0, margin, 0);
            ImageView imageView = new ImageView(getContext());
            imageView.setTag(i);
            imageView.setBackground(i == 0 ? gdOvalHight : gdOval);
            addView(imageView, params);
        }
    }

    /**
     * Highlights the dot of real page {@code index} (0-based).
     */
    public void setCurrentItem(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackground(i == index ? gdOvalHight : gdOval);
        }
    }

    public GradientDrawable getGdOval() {
        return gdOval;
    }

    public void setGdOval(GradientDrawable gdOval) {
        this.gdOval = gdOval;
    }

    public GradientDrawable getGdOvalHight() {
        return gdOvalHight;
    }

    private GradientDrawable newDot(int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(fillColor);
        drawable.setStroke(dp(1), Color.WHITE);
        return drawable;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
