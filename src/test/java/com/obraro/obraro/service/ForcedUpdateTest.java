/*
 * Robolectric test that starts the app against a backend requiring a newer version, then checks
 * three things. The splash must show a blocking dialog and start no other activity. Pressing the
 * dialog's positive button, with storage-write permission granted, must enqueue exactly one job
 * for KZAppDownloadService. Running that job by hand must save the served bytes as ObraRo.apk and
 * post a notification that installs the package. The EnqueuedWork shadow records enqueued intents
 * in a static list, which the test clears before launching so counts reflect only this run.
 */
package com.obraro.obraro.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import com.obraro.obraro.StartApp;
import com.obraro.obraro.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowService;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.StandInBackend;

/** A start while the stand-in's latest version must be installed: the splash holds and downloads it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ForcedUpdateTest.EnqueuedWork.class, instrumentedPackages = "androidx.core.app")
public class ForcedUpdateTest {

    /** Hands the test the work the app enqueues for its job service (the host's job scheduler runs it). */
    @Implements(JobIntentService.class)
    public static class EnqueuedWork extends ShadowService {
        /**
         * Static so the shadowed static enqueueWork can reach it; its contents outlive a single
         * test, which is why the test clears it first.
         */
        static final List<Intent> WORK = new ArrayList<>();

        @Implementation
        protected static void enqueueWork(Context context, ComponentName component, int jobId, Intent work) {
            // Copies the intent and stamps the target component on it, so the test can see which
            // service was addressed and replay the work itself; the job id is not kept.
            WORK.add(new Intent(work).setComponent(component));
        }
    }

    @Test
    public void mustUpdateHoldsTheSplashAndDownloadsTheNewVersion() throws Exception {
        StandInBackend backend = StartApp.freshBackend();
        backend.setMustUpdate("9.9.9");
        EnqueuedWork.WORK.clear();

        Activity splash = StartApp.follow(StartApp.launch(), null, 3000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A null next activity means the splash has not moved on to another screen while the
        // update is pending.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs anything the click posted before the enqueued jobs are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, EnqueuedWork.WORK.size());
        Intent work = EnqueuedWork.WORK.get(0);
        assertEquals(KZAppDownloadService.class.getName(), work.getComponent().getClassName());

        // The shadow keeps the work from the scheduler, so the test builds the service and calls
        // onHandleWork directly, synchronously on this thread.
        Robolectric.buildService(KZAppDownloadService.class, work).create().get().onHandleWork(work);

        byte[] served;
        // Fetches the backend's download URL again, so the saved file is compared byte for byte
        // with what is actually served.
        try (InputStream in = new URL(backend.getDownloadUrl()).openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(Util.getFile(splash, "ObraRo.apk").toPath()));
        // The splash must still be open after the download completes.
        assertFalse(splash.isFinishing());
        // the installer may not start from the background, so the finished download's notification opens it
        Notification done = shadowOf((NotificationManager) splash.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(work.getStringExtra(KZAppDownloadService.DOWNLOAD_URL).hashCode());
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, shadowOf(done.contentIntent).getSavedIntent().getAction());
    }
}
