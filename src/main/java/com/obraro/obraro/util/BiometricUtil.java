/*
 * Checks for and launches biometric sign-in through the AndroidX biometric library, always using
 * the weak biometric class in AUTHENTICATORS. canUseBiometric asks BiometricManager whether that
 * class is ready. shouldReloginWithBiometric puts the stored preference and credential checks in
 * front of that query. showBiometricPrompt shows the dialog and does not call either check itself.
 */
package com.obraro.obraro.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.obraro.obraro.object.game.KZGameCache;

import timber.log.Timber;

public class BiometricUtil {

    private static final int AUTHENTICATORS = BiometricManager.Authenticators.BIOMETRIC_WEAK;

    public static boolean canUseBiometric(Context context) {
        if (context == null) {
            return false;
        }
        try {
            // Any status other than BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled,
            // gives false; a framework exception is logged and also gives false.
            return BiometricManager.from(context).canAuthenticate(AUTHENTICATORS) == BiometricManager.BIOMETRIC_SUCCESS;
        } catch (Exception e) {
            Timber.d("canUseBiometric: " + e.getMessage());
            return false;
        }
    }

    public static boolean shouldReloginWithBiometric(Context context) {
        // The checks short-circuit in order, so a null context stops at once and the
        // BiometricManager query runs only after both flags and both stored credentials pass.
        return context != null
                && KZGameCache.AppPreference.useBiometric(context)
                && KZGameCache.AppPreference.isRememberPassword(context)
                && !TextUtils.isEmpty(KZGameCache.User.getStoredUsername(context))
                && !TextUtils.isEmpty(KZGameCache.User.getStoredPassword(context))
                && canUseBiometric(context);
    }

    public static void showBiometricPrompt(FragmentActivity activity, String title, String description,
                                           String negativeButtonText, BiometricPrompt.AuthenticationCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // When device credentials are not among the allowed authenticators, the builder requires
        // non-empty negative button text, so an empty negativeButtonText makes build throw.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setDescription(description)
                .setNegativeButtonText(negativeButtonText)
                .setAllowedAuthenticators(AUTHENTICATORS)
                .build();
        BiometricPrompt biometricPrompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback);
        biometricPrompt.authenticate(promptInfo);
    }
}
