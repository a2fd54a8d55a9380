/** Stand-in for Cloud Firestore (not served here): an in-memory collection. */
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class CollectionReference internal constructor(path: String) : Query(path) {

    /** documentPath may go deeper ("doc/sub/doc2"); its last segment is the document id. */
    fun document(documentPath: String): DocumentReference {
        val segments = "$collectionPath/$documentPath".split('/').filter { it.isNotEmpty() }
        require(segments.size % 2 == 0) { "Invalid document path: $documentPath" }
        return DocumentReference(segments.dropLast(1).joinToString("/"), segments.last())
    }

    /** A reference with a newly generated id; nothing is written until set() is called. */
    fun document(): DocumentReference = DocumentReference(collectionPath, FirestoreStore.newId())

    /** Writes a new document with a generated id. */
    fun add(data: Any): Task<DocumentReference> {
        val reference = document()
        return reference.set(data).let { task ->
            if (task.isSuccessful) Tasks.forResult(reference) else Tasks.forException<DocumentReference>(task.exception!!)
        }
    }
}
