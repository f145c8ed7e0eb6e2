/*
 * Builds one row for a wheel picker in code: a centred horizontal LinearLayout 45dp tall holding a
 * hidden ImageView and a single-line TextView. Each constructor runs the same setup, so rows made
 * from XML and from code get the same children. Callers set the label with setText and reach the
 * image through getImageView to fill it in and show it.
 */
package com.obraro.obraro.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraro.obraro.R;
import com.obraro.obraro.util.Util;
import com.wx.wheelview.util.WheelUtils;

public class WheelItem extends FrameLayout {
    private ImageView mImage;
    private TextView mText;

    public WheelItem(Context context) {
        super(context);
        onCreate();
    }

    public WheelItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    public WheelItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    /**
     * Passes null, so attributes given to the XML constructors are never read here.
     */
    private void onCreate() {
        onCreate(null);
    }

    private void onCreate(AttributeSet attrs) {
        FrameLayout.LayoutParams params = null;

        LinearLayout linearLayout = new LinearLayout(getContext());
        // WheelUtils.dip2px turns 45dp into pixels so the row height follows screen density, while
        // the padding and margin below are raw pixels.
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, WheelUtils.dip2px(getContext(), 45));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(20, 20, 20, 20);
        linearLayout.setGravity(Gravity.CENTER);
        addView(linearLayout, params);

        mImage = new ImageView(getContext());
        mImage.setTag(100);
        // GONE takes no space, so a text-only row stays centred until a caller shows the image.
        mImage.setVisibility(GONE);
        params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = 5;
        linearLayout.addView(mImage, params);

        mText = new TextView(getContext());
        mText.setTag(101);
        // Together with single-line mode, long labels are cut with a trailing ellipsis instead of
        // wrapping, which keeps the row at its fixed height.
        mText.setEllipsize(TextUtils.TruncateAt.END);
        mText.setSingleLine();
        mText.setIncludeFontPadding(false);
        mText.setGravity(Gravity.CENTER);
        mText.setTextColor(Util.getAttrsColor(getContext(), R.attr.textAppearanceColor, Color.BLACK));
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(mText, params);
    }

    public void setText(CharSequence text) {
        mText.setText(text);
    }

    public ImageView getImageView() {

        return mImage;
    }
}
