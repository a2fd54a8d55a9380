/** Stand-in for Cloud Firestore (not served here): a query over one in-memory collection. */
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Results are ordered by the orderBy fields, then by document id, as in Firestore. */
open class Query internal constructor(
    internal val collectionPath: String,
    internal val orders: List<Pair<String, Direction>> = emptyList(),
    internal val limit: Long? = null,
    internal val startAfter: DocumentSnapshot? = null,
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun orderBy(field: String, direction: Direction): Query =
        Query(collectionPath, orders + (field to direction), limit, startAfter)

    fun limit(limit: Long): Query {
        require(limit > 0) { "Invalid Query. Query limit ($limit) is invalid. Limit must be positive." }
        return Query(collectionPath, orders, limit, startAfter)
    }

    /** Starts after the given document's position in this query's order. */
    fun startAfter(snapshot: DocumentSnapshot?): Query =
        Query(collectionPath, orders, limit, requireNotNull(snapshot) { "Provided snapshot must not be null." })

    fun get(): Task<QuerySnapshot> = Tasks.forResult(QuerySnapshot(FirestoreStore.run(this)))

    /** Called now with the current results and again whenever a write to the collection changes them. */
    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        FirestoreStore.addListener(this, listener)
}
