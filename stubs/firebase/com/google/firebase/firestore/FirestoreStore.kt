/** Stand-in for Cloud Firestore (not served here): in-memory collections of documents. */
package com.google.firebase.firestore

import com.google.firebase.StandInGson
import com.google.firebase.Timestamp
import com.google.gson.JsonElement
import java.security.SecureRandom
import java.util.Date

/**
 * Documents are kept per collection path ("a/b/c") as field maps. Stored values are null, String,
 * Boolean, Long, Double, Timestamp (a written Date becomes one), lists and maps. After each write
 * the snapshot listeners of that collection whose results changed are called, before the write's
 * task is returned.
 */
internal object FirestoreStore {

    private class Registration(val query: Query, val listener: EventListener<QuerySnapshot>) {
        var last: List<Pair<String, Map<String, Any?>>>? = null
    }

    private val lock = Any()
    private val collections = mutableMapOf<String, LinkedHashMap<String, Map<String, Any?>>>()
    private val registrations = mutableListOf<Registration>()
    private val random = SecureRandom()
    private const val ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    fun reset() = synchronized(lock) {
        collections.clear()
        registrations.clear()
    }

    fun newId(): String = (1..20).map { ID_CHARS[random.nextInt(ID_CHARS.length)] }.joinToString("")

    fun set(collectionPath: String, id: String, data: Any) {
        @Suppress("UNCHECKED_CAST")
        val fields = normalize(data) as? Map<String, Any?>
            ?: throw IllegalArgumentException("Document data must be a map or an object with fields")
        synchronized(lock) { collections.getOrPut(collectionPath) { LinkedHashMap() }[id] = fields }
        notifyListeners(collectionPath)
    }

    fun run(query: Query): List<DocumentSnapshot> {
        val docs = synchronized(lock) { collections[query.collectionPath]?.toList().orEmpty() }
        val orders = query.orders
        val key: (Pair<String, Map<String, Any?>>) -> List<Any?> = { (id, data) -> orders.map { data[it.first] } + id }
        val lastDirection = orders.lastOrNull()?.second ?: Query.Direction.ASCENDING
        val comparator = Comparator<List<Any?>> { a, b ->
            for (i in a.indices) {
                val direction = if (i < orders.size) orders[i].second else lastDirection
                val c = compareValues(a[i], b[i])
                if (c != 0) return@Comparator if (direction == Query.Direction.DESCENDING) -c else c
            }
            0
        }
        var result = docs
            .filter { (_, data) -> orders.all { data.containsKey(it.first) } } // documents missing an ordered field are left out
            .sortedWith { a, b -> comparator.compare(key(a), key(b)) }
        query.startAfter?.let { cursor ->
            val cursorKey = orders.map { cursor.data?.get(it.first) } + cursor.id
            result = result.filter { comparator.compare(key(it), cursorKey) > 0 }
        }
        query.limit?.let { result = result.take(it.toInt()) }
        return result.map { (id, data) -> DocumentSnapshot(id, data) }
    }

    fun addListener(query: Query, listener: EventListener<QuerySnapshot>): ListenerRegistration {
        val registration = Registration(query, listener)
        synchronized(lock) { registrations += registration }
        deliver(registration)
        return ListenerRegistration { synchronized(lock) { registrations.remove(registration) } }
    }

    private fun notifyListeners(collectionPath: String) {
        val current = synchronized(lock) { registrations.filter { it.query.collectionPath == collectionPath } }
        for (registration in current) deliver(registration)
    }

    private fun deliver(registration: Registration) {
        val documents = run(registration.query)
        val content = documents.map { it.id to (it.data ?: emptyMap()) }
        synchronized(lock) {
            if (registrations.none { it === registration }) return
            if (registration.last == content) return
            registration.last = content
        }
        registration.listener.onEvent(QuerySnapshot(documents), null)
    }

    /** Orders values as null < booleans < numbers < timestamps < strings < anything else. */
    private fun compareValues(a: Any?, b: Any?): Int {
        // Lists and maps share one rank here and compare by their toString text, whereas Firestore
        // ranks arrays before maps and compares them element by element; a Double NaN also sorts
        // after every other number here, not before as in Firestore.
        fun rank(v: Any?) = when (v) {
            null -> 0
            is Boolean -> 1
            is Number -> 2
            is Timestamp -> 3
            is String -> 4
            else -> 5
        }
        val ra = rank(a)
        val rb = rank(b)
        if (ra != rb) return ra.compareTo(rb)
        return when (a) {
            null -> 0
            is Boolean -> a.compareTo(b as Boolean)
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            is Timestamp -> a.compareTo(b as Timestamp)
            is String -> a.compareTo(b as String)
            else -> a.toString().compareTo(b.toString())
        }
    }

    /**
     * Map keys of any type are turned into strings here and lists may sit directly inside lists,
     * whereas Firestore rejects maps with non-string keys and nested arrays.
     */
    private fun normalize(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Timestamp -> value
        is Date -> Timestamp(value)
        is Int, is Long, is Short, is Byte -> (value as Number).toLong()
        is Double, is Float -> (value as Number).toDouble()
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k.toString() to normalize(v) }
        is Iterable<*> -> value.map { normalize(it) }
        is Array<*> -> value.map { normalize(it) }
        is Enum<*> -> value.name
        else -> fromJson(StandInGson.toTree(value))
    }

    private fun fromJson(element: JsonElement): Any? = when {
        element.isJsonNull -> null
        element.isJsonObject -> element.asJsonObject.entrySet().associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k to fromJson(v) }
        element.isJsonArray -> element.asJsonArray.map { fromJson(it) }
        element.asJsonPrimitive.isBoolean -> element.asBoolean
        element.asJsonPrimitive.isNumber -> StandInGson.number(element.asString)
        else -> element.asString
    }
}
