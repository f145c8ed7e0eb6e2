// The start: the host's part of starting the app. On a phone, Android launches the manifest's launcher
// activity; here Robolectric is the host. Runs with `mvn -B test -Dtest=StartApp`: starts the stand-in
// backend, launches the launcher, keeps the main looper turning while background work runs, starts each
// activity the app asks for, and prints each screen reached (its class and visible texts).
package com.obraro.obraro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandInBackend;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        freshBackend();
        follow(launch(), null, 15000);
    }

    /** A stand-in backend with its seed state, on the port the app's address setting names. */
    public static StandInBackend freshBackend() throws Exception {
        // one per JVM: a test class with its own Robolectric sandbox loads its own copy of these classes
        Object running = System.getProperties().get(StandInBackend.class.getName());
        if (running != null) {
            ((AutoCloseable) running).close();
        }
        StandInBackend backend = StandInBackend.start(StandInBackend.DEFAULT_PORT);
        System.getProperties().put(StandInBackend.class.getName(), backend);
        return backend;
    }

    /** Launches the activity the manifest names as launcher. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            print(activity);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Turns the main looper until the app reaches an activity of type {@code until} or the time is up
     * (the whole time when null), starting each activity the app starts. Returns the last activity.
     */
    public static Activity follow(Activity current, Class<? extends Activity> until, long millis) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = start(next);
                if (until != null && until.isInstance(current)) {
                    return current;
                }
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        print(current);
        return current;
    }

    /** Turns the main looper until the stand-in backend has had no request for half a second (10 s at most). */
    public static void quiet(StandInBackend backend) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        long quietSince = System.currentTimeMillis();
        int seen = -1;
        while (System.currentTimeMillis() - quietSince < 500 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (backend.getActionLog().size() != seen) {
                seen = backend.getActionLog().size();
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
    }

    /**
     * Leaves the app as a user leaving the phone would: once the app's last answers are in, destroys every screen
     * still alive and takes its window away, so no timer of it (the splash's dots, the home banners) and no due
     * layout reaches what runs next.
     */
    public static void closeAll(StandInBackend backend) throws InterruptedException {
        quiet(backend);
        for (Stage stage : new Stage[]{Stage.CREATED, Stage.STARTED, Stage.RESUMED, Stage.PAUSED, Stage.STOPPED}) {
            for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
            }
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        WindowManagerGlobal.getInstance().closeAll(null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text into the screen's field, as a person would. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Prints the activity's class and its visible texts, and those of a dialog on top of it. */
    public static void print(Activity activity) {
        System.out.println("[screen] " + activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[dialog] " + texts(dialog.getWindow().getDecorView()));
        }
    }

    public static List<String> texts(View view) {
        List<String> result = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return result;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            result.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                result.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return result;
    }
}
