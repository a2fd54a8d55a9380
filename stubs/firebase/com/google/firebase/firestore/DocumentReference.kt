/** Stand-in for Cloud Firestore (not served here): an in-memory document location. */
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(
    private val collectionPath: String,
    val id: String,
) {
    fun collection(collectionPath: String): CollectionReference =
        CollectionReference("${this.collectionPath}/$id/${collectionPath.trim('/')}")

    /** Replaces the document's fields with data (a map, or an object whose fields are taken). */
    fun set(data: Any): Task<Void> =
        try {
            FirestoreStore.set(collectionPath, id, data)
            Tasks.forResult<Void>(null)
        } catch (e: RuntimeException) {
            Tasks.forException<Void>(e)
        }
}
