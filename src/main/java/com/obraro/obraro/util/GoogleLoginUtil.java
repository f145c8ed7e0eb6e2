/*
 * Holds one process-wide Google Sign-In setup in static fields. getInstance builds options that
 * ask for an ID token for the app's web client id plus the email, creates a client from them, and
 * caches whichever account is already signed in. signOutAndDisconnectGoogleAccount uses that
 * cached client, so getInstance must run first or it throws a NullPointerException. The getters
 * and setters read and replace the three shared fields without any check.
 */
package com.obraro.obraro.util;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.obraro.obraro.R;

public class GoogleLoginUtil {
    private static GoogleSignInClient googleSignInClient;
    private static GoogleSignInOptions googleSignInOptions;
    private static GoogleSignInAccount googleSignInAccount;

    /**
     * Each call rebuilds all three fields, so a later call replaces the client and the account
     * captured from an earlier activity.
     */
    public static void getInstance(Activity activity) {
        googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getResources().getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(activity, googleSignInOptions);
        // Null when no user has signed in to the app with Google on this device.
        googleSignInAccount = GoogleSignIn.getLastSignedInAccount(activity);
    }

    public static void signOutAndDisconnectGoogleAccount(Activity activity) {
        // Sign-out and revoke are started back to back without waiting for each other. Both
        // listeners are empty and tied to the activity, so results and failures are ignored.
        googleSignInClient.signOut().addOnCompleteListener(activity,
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                    }
                });

        //revoke previous user access to app on GOOGLE
        googleSignInClient.revokeAccess().addOnCompleteListener(activity,
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                    }
                });
    }

    public static GoogleSignInAccount getGoogleSignInAccount() {
        return googleSignInAccount;
    }

    public static void setGoogleSignInAccount(GoogleSignInAccount googleSignInAccount) {
        GoogleLoginUtil.googleSignInAccount = googleSignInAccount;
    }

    public static GoogleSignInOptions getGoogleSignInOptions() {
        return googleSignInOptions;
    }

    public static void setGoogleSignInOptions(GoogleSignInOptions googleSignInOptions) {
        GoogleLoginUtil.googleSignInOptions = googleSignInOptions;
    }

    public static GoogleSignInClient getGoogleSignInClient() {
        return googleSignInClient;
    }

    public static void setGoogleSignInClient(GoogleSignInClient googleSignInClient) {
        GoogleLoginUtil.googleSignInClient = googleSignInClient;
    }
}
