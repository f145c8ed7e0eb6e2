/*
 * Initialises FirebaseApp when none exists and fetches the messaging token for one static
 * listener. setFirebaseTokenListener stores the listener and starts a token request. The callbacks
 * read the field when they fire, so replacing the listener redirects pending results and clearing
 * it drops them. lastToken persists across requests and separates a changed token from a repeated
 * one.
 */
package com.obraro.obraro.util;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import timber.log.Timber;

public class FirebaseMessagingUtil {

    public interface FirebaseTokenListener {
        void getToken(String token);

        void getNewToken(String token);

        void firebaseTokenListenerOnComplete(Task<String> task);

        void firebaseTokenListenerOnFailure(Exception e);
    }

    private static FirebaseTokenListener firebaseTokenListener;
    /**
     * Kept only in memory, so the first successful token after process start goes to getToken.
     */
    private static String lastToken;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        try {
            if (FirebaseApp.getApps(context).isEmpty()) {
                FirebaseApp.initializeApp(context);
            }
        } catch (Exception e) {
            Timber.d("FirebaseApp init failed: %s", e.getMessage());
        }
    }

    public static void setFirebaseTokenListener(FirebaseTokenListener listener) {
        firebaseTokenListener = listener;
        if (listener == null) {
            return;
        }
        Task<String> tokenTask;
        try {
            tokenTask = FirebaseMessaging.getInstance().getToken();
        } catch (RuntimeException e) {
            Timber.d("FirebaseMessaging unavailable: %s", e.getMessage());
            // A synchronous failure, such as Firebase not being initialised, goes straight to the
            // new listener.
            listener.firebaseTokenListenerOnFailure(e);
            return;
        }
        tokenTask.addOnCompleteListener(task -> {
            FirebaseTokenListener current = firebaseTokenListener;
            if (current == null) {
                return;
            }
            // A failed task reaches both firebaseTokenListenerOnComplete and, through the failure
            // listener, firebaseTokenListenerOnFailure.
            current.firebaseTokenListenerOnComplete(task);
            if (task.isSuccessful() && task.getResult() != null) {
                String token = task.getResult();
                // e.g. tokens "A" then "A" call getToken twice, while "A" then "B" calls
                // getNewToken("B").
                if (lastToken != null && !lastToken.equals(token)) {
                    current.getNewToken(token);
                } else {
                    current.getToken(token);
                }
                lastToken = token;
            }
        }).addOnFailureListener(e -> {
            FirebaseTokenListener current = firebaseTokenListener;
            if (current != null) {
                current.firebaseTokenListenerOnFailure(e);
            }
        });
    }
}
