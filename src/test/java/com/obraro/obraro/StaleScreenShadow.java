package com.obraro.obraro;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.ViewTreeObserver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric keeps the screens of the tests before; while it sets up the next test, before the app exists, it lays
 * them out again, and their global-layout listeners (the keyboard watch of AbsActivity and DaggerAbsActivity, which
 * asks for the display) fail the new test. Layouts of that moment reach no listener. Named in robolectric.properties.
 */
@Implements(ViewTreeObserver.class)
public class StaleScreenShadow {
    @RealObject
    private ViewTreeObserver real;

    @Implementation
    protected void dispatchOnGlobalLayout() {
        // During test setup the application is still null, and layouts of that moment reach no
        // listener.
        if (RuntimeEnvironment.application != null) { // read as is: asking getApplication() would create it here
            // @Direct calls ViewTreeObserver's own method rather than this shadow, which would
            // otherwise call itself.
            reflector(ObserverReflector.class, real).dispatchOnGlobalLayout();
        }
    }

    @ForType(ViewTreeObserver.class)
    interface ObserverReflector {
        @Direct
        void dispatchOnGlobalLayout();
    }
}
