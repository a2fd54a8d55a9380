/** Stand-in for Firebase Realtime Database (not served here): writes deferred until the client disconnects. */
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class OnDisconnect internal constructor(private val path: List<String>) {

    /** Queues the write; the task completes once it is queued. */
    fun setValue(value: Any?): Task<Void> {
        DatabaseStore.queueOnDisconnect(path, value)
        return Tasks.forResult<Void>(null)
    }

    /** Drops the writes queued at this location. */
    fun cancel(): Task<Void> {
        DatabaseStore.cancelOnDisconnect(path)
        return Tasks.forResult<Void>(null)
    }
}
