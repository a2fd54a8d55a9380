/** Stand-in for Cloud Firestore (not served here): one document as read. */
package com.google.firebase.firestore

class DocumentSnapshot internal constructor(
    val id: String,
    /** The document's fields; a Date that was written reads back as a Timestamp. */
    val data: Map<String, Any?>?,
)
