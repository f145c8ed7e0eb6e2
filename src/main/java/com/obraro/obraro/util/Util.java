/*
 * Collects app-wide static helpers: build and device details, a device-derived MD5 id, dimension
 * and resource lookups, theme attribute resolution, keyboard and animation helpers, raw JSON and
 * file access, file chooser intents, masking of card numbers, phones and emails, and the
 * login-expired and login-request flows that open LoginActivity. getAppVersion and isDebugMode
 * read package data through KZApplication.getInstance() and return "" or false when it is null. No
 * state is kept between calls.
 */
package com.obraro.obraro.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.object.MainPageInfo;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.ui.login.LoginActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

import timber.log.Timber;

public class Util {

    /**
     * Returned unchanged by both getAppFlavor and getAppFlavorForAppVersion.
     */
    private static final String APP_FLAVOR = "in1";

    public static String getAppFlavor() {
        return APP_FLAVOR;
    }

    public static String getAppFlavorForAppVersion() {
        return getAppFlavor();
    }

    public static boolean isObraroApp() {
        return true;
    }

    public static String getAppVersion() {
        KZApplication application = KZApplication.getInstance();
        if (application == null) {
            return "";
        }
        try {
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            // A missing versionName and an unknown package both come back as an empty string.
            return packageInfo.versionName == null ? "" : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isDebugMode() {
        KZApplication application = KZApplication.getInstance();
        // True only when the installed package carries the debuggable flag in its ApplicationInfo.
        return application != null && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        // Avoids repeating the maker, with a case-insensitive comparison: manufacturer "Maker"
        // with model "maker Z1" gives "maker Z1", while model "Z1" gives "Maker Z1".
        if (model.toLowerCase(Locale.ENGLISH).startsWith(manufacturer.toLowerCase(Locale.ENGLISH))) {
            return model;
        }
        return manufacturer + " " + model;
    }

    public static String getMd5WithDeviceId(Context context) {
        // ANDROID_ID is combined with the package name before hashing, so the result differs from
        // one package to another on the same device.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // When ANDROID_ID is empty, a value stored earlier through KZGameCache is returned as is;
        // if none exists, a random UUID is hashed in its place and this method does not store it.
        if (TextUtils.isEmpty(deviceId)) {
            String storedUuid = KZGameCache.Client.getMd5UUID(context);
            if (!TextUtils.isEmpty(storedUuid)) {
                return storedUuid;
            }
            deviceId = UUID.randomUUID().toString();
        }
        return md5(deviceId + context.getPackageName());
    }

    private static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xff keeps negative bytes from sign-extending, so each byte prints
                // as exactly two hex digits and the 16-byte digest becomes 32 lowercase
                // characters.
                builder.append(String.format(Locale.ENGLISH, "%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            // If hashing fails, the input text itself is returned.
            return text;
        }
    }

    public static int dpToPx(int dp) {
        // Uses the system display density rather than a context's; e.g. 16 dp at density 2.75
        // gives round(44.0) = 44 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static DecimalFormat getDecimalFormatter() {
        // English symbols fix '.' as the decimal point whatever the device locale, e.g. 1234.5
        // formats as "1234.50".
        return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    }

    public static DecimalFormat getGroupDecimalFormatter() {
        // Same fixed symbols with thousands grouping, so 1234.5 formats as "1,234.50".
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    }

    public static int getStringResId(Context context, String name) {
        return getResId(context, name, "string");
    }

    public static int getDrawableResId(Context context, String name) {
        return getResId(context, name, "drawable");
    }

    /**
     * Looks the name up in the app's own package first; a digits-only name that matches nothing is
     * parsed as a raw id, so "123" returns 123, while digits beyond int range hit the caught
     * NumberFormatException and give 0.
     */
    private static int getResId(Context context, String name, String type) {
        if (context == null || TextUtils.isEmpty(name)) {
            return 0;
        }
        // getIdentifier returns 0 for no match, the same value returned above for a null context
        // or empty name.
        int resId = context.getResources().getIdentifier(name, type, context.getPackageName());
        if (resId == 0 && TextUtils.isDigitsOnly(name)) {
            try {
                resId = Integer.parseInt(name);
            } catch (NumberFormatException ignored) {
            }
        }
        return resId;
    }

    public static int getResColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getResDrawable(Context context, int drawableRes) {
        // Treats 0 as no resource and returns null without a resource lookup.
        if (drawableRes == 0) {
            return null;
        }
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static int getAttrsColor(Context context, int attr, int defaultColor) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return defaultColor;
        }
        // Inline color values, whose type lies between TYPE_FIRST_COLOR_INT and
        // TYPE_LAST_COLOR_INT, already hold the ARGB int in data.
        if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return typedValue.data;
        }
        // Otherwise the resolved reference, such as a color selector, goes through ContextCompat;
        // a resource that is not a color throws NotFoundException and the default is returned.
        if (typedValue.resourceId != 0) {
            try {
                return ContextCompat.getColor(context, typedValue.resourceId);
            } catch (Resources.NotFoundException ignored) {
            }
        }
        return defaultColor;
    }

    public static Drawable getAttrsDrawable(Context context, int attr) {
        // Resolves the attribute against the context's theme; the TypedArray is recycled in
        // finally even if getDrawable throws, and an unset attribute gives null.
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{attr});
        try {
            return typedArray.getDrawable(0);
        } finally {
            typedArray.recycle();
        }
    }

    public static AlertDialog.Builder getThemedAlertBuilder(Context context) {
        return new AlertDialog.Builder(context, R.style.AppDefault_AlertDialogTheme);
    }

    public static void hideKeyboard(View view, Context context) {
        if (view == null || context == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showAnimation(Context context, View view, int animRes, boolean show) {
        if (context == null || view == null) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(context, animRes);
        // Showing sets VISIBLE before the animation starts so the entry is drawn; hiding leaves
        // the view visible until the animation ends, and the listener then sets GONE.
        if (show) {
            view.setVisibility(View.VISIBLE);
        } else {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        view.startAnimation(animation);
    }

    public static JSONObject readRawJsonObject(Context context, int rawRes) {
        if (context == null) {
            return null;
        }
        // Reads the whole raw resource into memory in 4 KB chunks and parses it as UTF-8; a
        // missing resource, an I/O error or invalid JSON all give null.
        try (InputStream inputStream = context.getResources().openRawResource(rawRes)) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
            }
            return new JSONObject(new String(outputStream.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            Timber.d("readRawJsonObject: %s", e.getMessage());
            return null;
        }
    }

    public static File getFile(Context context, String fileName) {
        // Prefers the app-specific external Downloads directory and falls back to internal files
        // when external storage is unavailable; only the directory is created, not the file.
        File directory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (directory == null) {
            directory = context.getFilesDir();
        }
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return new File(directory, fileName);
    }

    public static Uri getFileProvider(Context context, String fileName) {
        return Uri.fromFile(getFile(context, fileName));
    }

    public static boolean isSafeIntent(Context context, Intent intent) {
        // resolveActivity returns null when no installed activity matches, which lets callers
        // check before calling startActivity.
        return context != null && intent != null && intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static boolean openFileChooser(Activity activity, WebChromeClient.FileChooserParams fileChooserParams, int requestCode) {
        if (activity == null) {
            return false;
        }
        // The WebView's own chooser intent is tried first; null params, a null intent or no
        // matching activity fall back to a generic chooser for any openable file.
        Intent intent = fileChooserParams != null ? fileChooserParams.createIntent() : null;
        if (intent == null) {
            return openFileChooser(activity, requestCode);
        }
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            return openFileChooser(activity, requestCode);
        }
    }

    public static boolean openFileChooser(Activity activity, int requestCode) {
        if (activity == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        try {
            // A failure here has no further fallback and returns false.
            activity.startActivityForResult(Intent.createChooser(intent, null), requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static String maskBankCardNumber(String cardNumber) {
        // Keeps only the last 4 characters, e.g. "1234567812345678" becomes twelve asterisks
        // followed by "5678"; 4 or fewer characters come back unchanged.
        if (TextUtils.isEmpty(cardNumber) || cardNumber.length() <= 4) {
            return cardNumber;
        }
        return mask(cardNumber.length() - 4) + cardNumber.substring(cardNumber.length() - 4);
    }

    public static String maskPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() <= 6) {
            return phoneNumber;
        }
        // Keeps the first 3 and last 3 characters, e.g. "1234567890" becomes "123****890"; 6 or
        // fewer characters come back unchanged.
        return phoneNumber.substring(0, 3) + mask(phoneNumber.length() - 6) + phoneNumber.substring(phoneNumber.length() - 3);
    }

    public static String maskEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return email;
        }
        int at = email.indexOf('@');
        if (at <= 0) {
            return email;
        }
        String name = email.substring(0, at);
        int visible = Math.min(2, name.length());
        // Shows up to 2 characters of the local part and at least 3 asterisks: "abcdef@d" becomes
        // "ab****@d" and "a@d" becomes "a***@d". No '@', or a leading one, returns the input
        // unchanged.
        return name.substring(0, visible) + mask(Math.max(name.length() - visible, 3)) + email.substring(at);
    }

    private static String mask(int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append('*');
        }
        return builder.toString();
    }

    public static void showLoginExpired(Context context, int code) {
        if (context == null) {
            return;
        }
        Timber.d("Login expired, code %d", code);
        // The toast uses the application context so it is not tied to the activity being cleared
        // below.
        Toast.makeText(context.getApplicationContext(), context.getString(R.string.util_login_expired), Toast.LENGTH_LONG).show();
        KZGameCache.User.putLastLoginTimestamp(context, 0);
        KZApplication.setMainPageInfo(MainPageInfo.newInstance());

        // The login timestamp was reset to 0 and main page info replaced just above, before the
        // stack is cleared. NEW_TASK with CLEAR_TASK removes every activity in the task and also
        // allows starting from a non-activity context.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void showRequestLoginDialog(Activity activity) {
        // Showing a dialog on a finishing or destroyed activity would fail, so the call returns
        // early.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Confirming starts LoginActivity on top of the current stack, unlike showLoginExpired;
        // cancel only dismisses.
        getThemedAlertBuilder(activity)
                .setTitle(activity.getString(R.string.util_hint))
                .setMessage(activity.getString(R.string.util_request_login))
                .setCancelable(true)
                .setPositiveButton(activity.getString(R.string.util_login),
                        (dialog, which) -> activity.startActivity(new Intent(activity, LoginActivity.class)))
                .setNegativeButton(activity.getString(R.string.util_cancel), null)
                .show();
    }
}
