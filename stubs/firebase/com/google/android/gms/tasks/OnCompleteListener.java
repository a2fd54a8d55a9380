/** Stand-in for the Play services Tasks API (not served here): completion callback. */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
