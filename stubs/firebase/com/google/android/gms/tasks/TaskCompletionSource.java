/** Stand-in for the Play services Tasks API (not served here): producer side of a Task. */
package com.google.android.gms.tasks;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

/**
 * Owns one Task and sets its outcome once. Listeners added before the outcome run when it is set;
 * listeners added after run immediately on the calling thread.
 */
public class TaskCompletionSource<TResult> {

    private final StandInTask task = new StandInTask();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    public void setException(Exception e) {
        task.complete(null, e);
    }

    private final class StandInTask extends Task<TResult> {
        private boolean complete;
        private TResult result;
        private Exception exception;
        private final List<Runnable> pending = new ArrayList<>();

        void complete(TResult value, Exception failure) {
            List<Runnable> toRun;
            synchronized (this) {
                if (complete) throw new IllegalStateException("Task is already complete");
                complete = true;
                result = value;
                exception = failure;
                toRun = new ArrayList<>(pending);
                pending.clear();
            }
            for (Runnable r : toRun) r.run();
        }

        /**
         * Listeners run on the thread that calls complete() or adds them, whereas Play services
         * runs listeners given no executor on the main thread.
         */
        private Task<TResult> whenComplete(Runnable r) {
            synchronized (this) {
                if (!complete) {
                    pending.add(r);
                    return this;
                }
            }
            r.run();
            return this;
        }

        @Override public synchronized boolean isComplete() { return complete; }

        @Override public synchronized boolean isSuccessful() { return complete && exception == null; }

        @Override public synchronized TResult getResult() {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            // A failed task throws IllegalStateException here, unlike Play services, which throws
            // RuntimeExecutionException.
            if (exception != null) throw new IllegalStateException(exception);
            return result;
        }

        @Override public synchronized Exception getException() { return exception; }

        @Override public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            return whenComplete(() -> listener.onComplete(this));
        }

        /**
         * Play services also removes this listener when the activity stops; here the activity is
         * only checked when the listener runs.
         */
        @Override public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
            return whenComplete(() -> {
                if (!activity.isFinishing() && !activity.isDestroyed()) listener.onComplete(this);
            });
        }

        @Override public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
            return whenComplete(() -> { if (exception == null) listener.onSuccess(result); });
        }

        @Override public Task<TResult> addOnFailureListener(OnFailureListener listener) {
            return whenComplete(() -> { if (exception != null) listener.onFailure(exception); });
        }
    }
}
