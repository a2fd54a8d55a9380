/** Stand-in for Firebase Realtime Database (not served here): a location in the in-memory tree. */
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DatabaseReference internal constructor(internal val path: List<String>) {

    /** The last path segment, null at the root. */
    val key: String?
        get() = path.lastOrNull()

    /** pathString may hold several segments separated by '/'. */
    fun child(pathString: String): DatabaseReference = DatabaseReference(path + DatabaseStore.split(pathString))

    /** Replaces the value here; null deletes it. Listeners whose data changed fire before this returns. */
    fun setValue(value: Any?): Task<Void> = write(listOf(path to value))

    /** Each key may be a relative path; all the changes land as one write. */
    fun updateChildren(update: Map<String, Any?>): Task<Void> =
        write(update.map { (k, v) -> (path + DatabaseStore.split(k)) to v })

    /** Delivers the current value now and again after every write that changes it. */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        DatabaseStore.addListener(path, listener)
        return listener
    }

    /** Delivers the current value once. */
    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        listener.onDataChange(DataSnapshot(key, DatabaseStore.read(path)))
    }

    fun removeEventListener(listener: ValueEventListener) {
        DatabaseStore.removeListener(path, listener)
    }

    /** Writes queued here run only when the client disconnects (see FirebaseStandIn.disconnect). */
    fun onDisconnect(): OnDisconnect = OnDisconnect(path)

    override fun toString(): String = "/" + path.joinToString("/")

    private fun write(changes: List<Pair<List<String>, Any?>>): Task<Void> =
        try {
            DatabaseStore.write(changes)
            Tasks.forResult<Void>(null)
        } catch (e: RuntimeException) {
            Tasks.forException<Void>(e)
        }
}
