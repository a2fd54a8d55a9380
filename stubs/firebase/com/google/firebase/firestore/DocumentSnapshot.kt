/** Stand-in for Cloud Firestore (not served here): one document as read. */
package com.google.firebase.firestore

import com.google.firebase.StandInGson
import com.google.firebase.Timestamp
import java.util.Date

class DocumentSnapshot internal constructor(
    val id: String,
    /** The document's fields; a Date that was written reads back as a Timestamp. */
    val data: Map<String, Any?>?,
) {
    /** The fields mapped onto clazz with Gson, as QuerySnapshot.toObjects does for each document. */
    fun <T> toObject(clazz: Class<T>): T? = data?.let { StandInGson.convert(it, clazz) }

    fun getDate(field: String): Date? = (data?.get(field) as? Timestamp)?.toDate()
}
