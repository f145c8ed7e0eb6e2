// Stand-in for WheelView's WheelUtils (com.wx.wheelview, not served by any registry here): unit conversion helper.
package com.wx.wheelview.util;

import android.content.Context;

public class WheelUtils {

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
