/*
 * Lists the source files in the databinding directory to find each binding class. It calls each
 * class's static inflate(LayoutInflater) by reflection and checks that the root view exists.
 * Failures are collected instead of stopping at the first one, and each is reported with its
 * innermost cause. The test then requires no failures and an exact count of inflated bindings.
 */
package com.obraro.obraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.object.ImageLoaderOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Every generated binding class inflates its own layout: a layout that lacks a view its binding needs fails here. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // as AbsActivity.onCreate does before any layout of the app is inflated
        ImageLoaderOptions.initUILOptions(RuntimeEnvironment.getApplication(),
                ImageLoaderOptions.forGlobal(RuntimeEnvironment.getApplication()));
        // A plain Activity with the app theme applied, so the theme attributes the layouts use can
        // resolve.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        activity.setTheme(R.style.AppTheme_T1);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The path is relative to the working directory, so the test must run from the module
        // directory or dir.list() finds nothing to iterate.
        File dir = new File("src/main/java/com/obraro/obraro/databinding");
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String file : dir.list()) {
            // Each file name without .java gives a class name in the databinding package.
            String name = "com.obraro.obraro.databinding." + file.replace(".java", "");
            try {
                Object binding = Class.forName(name)
                        .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertTrue(((ViewBinding) binding).getRoot() != null);
                inflated++;
            } catch (Throwable e) {
                // Walks to the innermost cause, because reflection wraps the layout's own error in
                // an InvocationTargetException.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause + " at " + cause.getStackTrace()[0]);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        // A binding class added or removed changes this count, so the listing cannot silently
        // shrink.
        assertEquals(185, inflated);
    }
}
