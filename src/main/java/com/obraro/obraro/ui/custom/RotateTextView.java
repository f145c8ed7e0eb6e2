/*
 * Draws a TextView's laid-out text turned a quarter-turn counterclockwise. onMeasure measures with
 * the width and height specs swapped, so the base class builds its text layout along the view's
 * long side, and then swaps the measured sizes back. onDraw rotates the canvas and places that
 * layout, applying vertical gravity across the view's width.
 */
package com.obraro.obraro.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose text runs bottom to top (rotated by -90 degrees), used for the vertical
 * game-type tabs of the main page.
 */
public class RotateTextView extends AppCompatTextView {

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The base class has just measured a wide, short box from the swapped specs; swapping its
        // result makes the view short and tall, matching the rotated text.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        // After rotation the view's width is the text's vertical extent, so padding is subtracted
        // from it. Example: width 60, paddings 10 and 10, layout height 20 gives available 40 and
        // a centred offset of (40 - 20) / 2 = 10.
        int available = getWidth() - getExtendedPaddingTop() - getExtendedPaddingBottom();
        int offset = 0;
        int verticalGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        if (verticalGravity == Gravity.CENTER_VERTICAL) {
            offset = Math.max(0, (available - layout.getHeight()) / 2);
        } else if (verticalGravity == Gravity.BOTTOM) {
            offset = Math.max(0, available - layout.getHeight());
        }

        canvas.save();
        // Moving the origin to the bottom-left corner and then rotating by -90 makes the layout's
        // x axis run upward along the view's left edge.
        canvas.translate(0, getHeight());
        canvas.rotate(-90);
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + offset);
        layout.draw(canvas);
        canvas.restore();
    }
}
