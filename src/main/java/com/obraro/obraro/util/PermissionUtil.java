/*
 * Checks and requests two runtime permissions: camera and external storage writing. The has
 * methods only report whether a permission is granted. The check methods also open the system
 * request dialog when it is not and return false. The caller must then handle the answer in its
 * onRequestPermissionsResult, matched by the request code from PERMISSIONS_REQUEST or by one it
 * passes.
 */
package com.obraro.obraro.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {
    public static boolean hasCameraPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkCameraPermission(Activity activity) {
        return checkCameraPermission(activity, PERMISSIONS_REQUEST.USE_CAMERA);
    }

    public static boolean checkCameraPermission(Activity activity, int code) {
        // Below API 23 permissions are granted at install time, so there is nothing to ask for.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.CAMERA },
                    code);
            // False means a request is pending, not that the user refused.
            return false;
        }
        return true;
    }

    public static boolean checkWriteFilePermission(Activity activity) {
        return checkWriteFilePermission(activity, PERMISSIONS_REQUEST.WRITE_FILE);
    }

    public static boolean checkWriteFilePermission(Activity activity, int code) {
        // Same flow as the camera check, with its own default request code.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, code);
            return false;
        }
        return true;
    }

    public static boolean hasWriteFilePermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Codes 0 and 1 tell the two requests apart in the activity's result callback. A caller
     * passing its own code should avoid clashing with them.
     */
    public static class PERMISSIONS_REQUEST {
        public static final int USE_CAMERA = 0;
        public static final int WRITE_FILE = 1;
    }
}
