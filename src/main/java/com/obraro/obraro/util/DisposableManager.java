/*
 * Tracks RxJava disposables so they can be cancelled together. One CompositeDisposable holds plain
 * subscriptions, and a map keyed by Runnable groups the delayed scheduler jobs of each task.
 * dispose(task) cancels only that task's pending jobs. dispose() cancels every group and then the
 * shared composite, after which the Runnable overload of add returns false.
 */
package com.obraro.obraro.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DisposableManager {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final Map<Runnable, CompositeDisposable> tasks = new HashMap<>();

    public boolean add(Disposable disposable) {
        if (disposable == null) {
            return false;
        }
        // A composite that is already disposed disposes the incoming disposable and returns false.
        return compositeDisposable.add(disposable);
    }

    public boolean add(Runnable task, int delayMillis, Scheduler scheduler) {
        if (task == null || scheduler == null || compositeDisposable.isDisposed()) {
            return false;
        }
        CompositeDisposable taskDisposables;
        // The same Runnable instance reuses its group, so several delays of one task are all
        // cancelled by dispose(task).
        synchronized (tasks) {
            taskDisposables = tasks.get(task);
            if (taskDisposables == null) {
                taskDisposables = new CompositeDisposable();
                tasks.put(task, taskDisposables);
            }
        }
        final Disposable[] holder = new Disposable[1];
        final CompositeDisposable owner = taskDisposables;
        // The one-element array lets the job remove its own Disposable from the group when it
        // fires; holder[0] is still null if the scheduler runs the job before scheduleDirect
        // returns.
        holder[0] = scheduler.scheduleDirect(() -> {
            if (holder[0] != null) {
                owner.delete(holder[0]);
            }
            task.run();
        }, Math.max(delayMillis, 0), TimeUnit.MILLISECONDS);
        if (!holder[0].isDisposed()) {
            owner.add(holder[0]);
        }
        return true;
    }

    public boolean dispose(Runnable task) {
        CompositeDisposable taskDisposables;
        synchronized (tasks) {
            taskDisposables = tasks.remove(task);
        }
        if (taskDisposables == null) {
            return false;
        }
        taskDisposables.dispose();
        return true;
    }

    public boolean dispose() {
        synchronized (tasks) {
            for (CompositeDisposable taskDisposables : tasks.values()) {
                taskDisposables.dispose();
            }
            tasks.clear();
        }
        compositeDisposable.dispose();
        return true;
    }
}
