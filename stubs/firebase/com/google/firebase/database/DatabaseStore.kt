/** Stand-in for Firebase Realtime Database (not served here): the in-memory tree shared by all references. */
package com.google.firebase.database

import com.google.firebase.StandInGson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.util.TreeMap

/**
 * Holds the whole database as one value: a branch is an immutable sorted map of child key to
 * value, a leaf is a String, Long, Double or Boolean, and an absent value is null (empty branches
 * are dropped). Each write builds new maps along the written path, so a listener's last delivered
 * value can be compared with the current one to tell whether its location changed.
 */
internal object DatabaseStore {

    /** Integer keys come first in numeric order, then the other keys in string order. */
    val KEY_ORDER: Comparator<String> = Comparator { a, b ->
        val ia = a.toIntOrNull()
        val ib = b.toIntOrNull()
        when {
            ia != null && ib != null -> ia.compareTo(ib)
            ia != null -> -1
            ib != null -> 1
            else -> a.compareTo(b)
        }
    }

    private const val SEED_RESOURCE = "firebase-seed.json"
    private val NOTHING_DELIVERED = Any()

    private class Registration(val path: List<String>, val listener: ValueEventListener) {
        var last: Any? = NOTHING_DELIVERED
    }

    private val lock = Any()
    private var loaded = false
    private var root: Any? = null
    private val registrations = mutableListOf<Registration>()
    private val onDisconnect = mutableListOf<Pair<List<String>, Any?>>()

    fun split(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }

    /** Empties the tree, drops every listener and pending disconnect write, then loads the seed resource if any. */
    fun reset() {
        synchronized(lock) {
            registrations.clear()
            onDisconnect.clear()
            root = null
            loaded = false
        }
    }

    /** Replaces the whole tree with the given JSON and notifies listeners. */
    fun seed(json: String) {
        val value = fromJson(JsonParser.parseString(json))
        synchronized(lock) {
            loaded = true
            root = value
        }
        notifyListeners()
    }

    fun read(path: List<String>): Any? = synchronized(lock) {
        ensureLoaded()
        if (path.firstOrNull() == ".info") info(path) else nodeAt(root, path)
    }

    /** Applies all changes as one write, then tells every listener whose value changed. */
    fun write(changes: List<Pair<List<String>, Any?>>) {
        for ((path, _) in changes) {
            require(path.firstOrNull() != ".info") { "Invalid write location: /${path.joinToString("/")}" }
        }
        synchronized(lock) {
            ensureLoaded()
            for ((path, value) in changes) root = setAt(root, path, normalize(value))
        }
        notifyListeners()
    }

    fun addListener(path: List<String>, listener: ValueEventListener) {
        val registration = Registration(path, listener)
        synchronized(lock) { registrations += registration }
        deliver(registration)
    }

    fun removeListener(path: List<String>, listener: ValueEventListener) {
        synchronized(lock) { registrations.removeAll { it.path == path && it.listener === listener } }
    }

    fun queueOnDisconnect(path: List<String>, value: Any?) {
        synchronized(lock) { onDisconnect += path to value }
    }

    fun cancelOnDisconnect(path: List<String>) {
        synchronized(lock) { onDisconnect.removeAll { it.first == path } }
    }

    /** Runs the writes queued with onDisconnect(), as the server does when a client drops. */
    fun disconnect() {
        val pending = synchronized(lock) { onDisconnect.toList().also { onDisconnect.clear() } }
        if (pending.isNotEmpty()) write(pending)
    }

    private fun notifyListeners() {
        val current = synchronized(lock) { registrations.toList() }
        for (registration in current) deliver(registration)
    }

    private fun deliver(registration: Registration) {
        val value = synchronized(lock) {
            if (registrations.none { it === registration }) return
            val value = read(registration.path)
            if (registration.last !== NOTHING_DELIVERED && registration.last == value) return
            registration.last = value
            value
        }
        registration.listener.onDataChange(DataSnapshot(registration.path.lastOrNull(), value))
    }

    private fun ensureLoaded() {
        if (loaded) return
        loaded = true
        val stream = (Thread.currentThread().contextClassLoader ?: DatabaseStore::class.java.classLoader)
            ?.getResourceAsStream(SEED_RESOURCE) ?: return
        root = stream.bufferedReader().use { fromJson(JsonParser.parseReader(it)) }
    }

    /** The client is always connected and its clock is the server's. */
    private fun info(path: List<String>): Any? = when (path.getOrNull(1)) {
        null -> normalize(mapOf("connected" to true, "serverTimeOffset" to 0L))
        "connected" -> if (path.size == 2) true else null
        "serverTimeOffset" -> if (path.size == 2) 0L else null
        else -> null
    }

    fun nodeAt(node: Any?, path: List<String>): Any? {
        var current = node
        for (key in path) current = (current as? Map<*, *>)?.get(key) ?: return null
        return current
    }

    private fun setAt(node: Any?, path: List<String>, value: Any?): Any? {
        if (path.isEmpty()) return value
        val copy = TreeMap<String, Any>(KEY_ORDER)
        (node as? Map<*, *>)?.forEach { (k, v) -> copy[k as String] = v!! }
        val child = setAt(copy[path[0]], path.subList(1, path.size), value)
        if (child == null) copy.remove(path[0]) else copy[path[0]] = child
        return copy.takeIf { it.isNotEmpty() }
    }

    /** Turns what the app writes into stored form; ServerValue.TIMESTAMP becomes the current time. */
    fun normalize(value: Any?): Any? = when (value) {
        null -> null
        is String, is Boolean -> value
        is Int, is Long, is Short, is Byte -> (value as Number).toLong()
        is Double, is Float -> (value as Number).toDouble()
        is Map<*, *> ->
            if (value.size == 1 && value[".sv"] == "timestamp") System.currentTimeMillis()
            else branch(value.entries.map { (k, v) -> k.toString() to normalize(v) })
        is Iterable<*> -> branch(value.mapIndexed { i, v -> i.toString() to normalize(v) })
        is Array<*> -> branch(value.mapIndexed { i, v -> i.toString() to normalize(v) })
        is Enum<*> -> value.name
        is JsonElement -> fromJson(value)
        else -> fromJson(StandInGson.toTree(value))
    }

    private fun branch(entries: List<Pair<String, Any?>>): Any? {
        val map = TreeMap<String, Any>(KEY_ORDER)
        for ((k, v) in entries) if (v != null) map[k] = v
        return map.takeIf { it.isNotEmpty() }
    }

    private fun fromJson(element: JsonElement): Any? = when {
        element.isJsonNull -> null
        element.isJsonObject -> branch(element.asJsonObject.entrySet().map { (k, v) -> k to fromJson(v) })
        element.isJsonArray -> branch(element.asJsonArray.mapIndexed { i, v -> i.toString() to fromJson(v) })
        element.asJsonPrimitive.isBoolean -> element.asBoolean
        element.asJsonPrimitive.isNumber -> StandInGson.number(element.asString)
        else -> element.asString
    }

    /** Stored form to plain Java values: branches become LinkedHashMaps in key order. */
    fun toPlain(node: Any?): Any? =
        if (node is Map<*, *>) node.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k as String to toPlain(v) }
        else node
}
