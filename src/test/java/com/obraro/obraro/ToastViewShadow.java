package com.obraro.obraro;

import android.content.Context;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Android's Toast.makeText gives an app that targets Q (29) or lower a toast with its own view, whose text is
 * android.R.id.message; the app sets its toasts' gravity on it. Robolectric's ShadowToast gives no view.
 * Named in robolectric.properties, so every test runs with it.
 */
@Implements(Toast.class)
public class ToastViewShadow extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        // Only apps targeting Q or lower get a view. From R on, Android's text toasts have none,
        // and none is added.
        if (context.getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.Q) {
            TextView message = new TextView(context);
            // The id is android.R.id.message so that code looking up the toast's text view by that
            // id finds this one.
            message.setId(android.R.id.message);
            message.setText(text);
            LinearLayout view = new LinearLayout(context);
            view.addView(message);
            toast.setView(view);
        }
        return toast;
    }
}
