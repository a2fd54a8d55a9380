/** Stand-in for Cloud Firestore (not served here): the documents a query returned. */
package com.google.firebase.firestore

import com.google.firebase.StandInGson

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) : Iterable<DocumentSnapshot> {

    override fun iterator(): Iterator<DocumentSnapshot> = documents.iterator()

    /** Each document's fields mapped onto clazz with Gson (Timestamps fill Date fields). */
    fun <T> toObjects(clazz: Class<T>): List<T> =
        documents.mapNotNull { doc -> doc.data?.let { StandInGson.convert(it, clazz) } }
}
