/** Stand-in for the Play services Tasks API (not served here): a Task whose outcome is set in-process. */
package com.google.android.gms.tasks;

import android.app.Activity;

/** Outcome of an operation. Every stand-in operation completes before returning, so listeners run at once. */
public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /** The value of a successful task; throws if the task failed or has not completed. */
    public abstract TResult getResult();

    /** The failure of a failed task, null otherwise. */
    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    /** The listener is dropped when the activity is already finishing or destroyed. */
    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
