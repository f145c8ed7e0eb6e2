/*
 * Turns the app's Observables into plain results for tests: it subscribes, then turns the main
 * looper until the first item, an error or completion arrives. value and error each check which
 * outcome came and throw an AssertionError on the other. until is the shared polling loop, which
 * tests also call directly to wait for screen conditions.
 */
package com.obraro.obraro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/** Waits, turning the main looper, for the first result or the error of the app's Rx calls. */
final class Await {
    /**
     * Set by the subscriber callbacks and read after until returns. done stays false only if
     * nothing arrived within the 10 s.
     */
    private Object value;
    private Throwable error;
    private boolean done;

    private Await() {
    }

    static <T> T value(Observable<T> observable) {
        Await await = run(observable);
        if (await.error != null) {
            throw new AssertionError("expected a result, got " + await.error, await.error);
        }
        // An Observable that completes without an item leaves value null, and null is returned as
        // it is.
        @SuppressWarnings("unchecked") T value = (T) await.value;
        return value;
    }

    static Throwable error(Observable<?> observable) {
        Await await = run(observable);
        if (await.error == null) {
            throw new AssertionError("expected an error, got " + await.value);
        }
        return await.error;
    }

    /** Turns the main looper until the condition holds or 10 s have passed. */
    static boolean until(java.util.function.BooleanSupplier condition) {
        // The condition is checked before each turn, so a condition that already holds returns at
        // once. On timeout, the final check returns false.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The 20 ms pause lets work on other threads go on between looper turns.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    private static Await run(Observable<?> observable) {
        Await await = new Await();
        // take(1) ends the subscription at the first item, so a stream that would emit more still
        // resolves.
        Disposable disposable = observable.take(1).subscribe(
                v -> { await.value = v; await.done = true; },
                e -> { await.error = e; await.done = true; },
                () -> await.done = true);
        until(() -> await.done);
        // Disposed even after a timeout, so a late result cannot write into this Await.
        disposable.dispose();
        return await;
    }
}
