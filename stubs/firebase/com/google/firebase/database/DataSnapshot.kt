/** Stand-in for Firebase Realtime Database (not served here): an immutable copy of one location's value. */
package com.google.firebase.database

import com.google.firebase.StandInGson

class DataSnapshot internal constructor(
    /** The location's last path segment, null at the root. */
    val key: String?,
    private val node: Any?,
) {

    fun child(path: String): DataSnapshot {
        val segments = DatabaseStore.split(path)
        return DataSnapshot(segments.lastOrNull() ?: key, DatabaseStore.nodeAt(node, segments))
    }

    /** Direct children in key order (integer keys first). */
    val children: Iterable<DataSnapshot>
        get() = (node as? Map<*, *>)?.map { (k, v) -> DataSnapshot(k as String, v) } ?: emptyList()

    /**
     * The value as valueType, or null when nothing is stored here. Numbers convert between the
     * numeric types; maps are turned into the requested class with Gson.
     */
    fun <T> getValue(valueType: Class<T>): T? {
        val value = node ?: return null
        val boxed: Class<*> = when (valueType as Class<*>) {
            Int::class.javaPrimitiveType -> Int::class.javaObjectType
            Long::class.javaPrimitiveType -> Long::class.javaObjectType
            Double::class.javaPrimitiveType -> Double::class.javaObjectType
            Float::class.javaPrimitiveType -> Float::class.javaObjectType
            Boolean::class.javaPrimitiveType -> Boolean::class.javaObjectType
            else -> valueType
        }
        val result: Any? = when {
            boxed == Any::class.java || Map::class.java.isAssignableFrom(boxed) -> DatabaseStore.toPlain(value)
            value is Number && boxed == Int::class.javaObjectType -> value.toInt()
            value is Number && boxed == Long::class.javaObjectType -> value.toLong()
            value is Number && boxed == Double::class.javaObjectType -> value.toDouble()
            value is Number && boxed == Float::class.javaObjectType -> value.toFloat()
            value !is Map<*, *> && boxed.isInstance(value) -> value
            else -> StandInGson.convert(DatabaseStore.toPlain(value), boxed)
        }
        @Suppress("UNCHECKED_CAST")
        return result as T?
    }

    override fun toString(): String = "DataSnapshot { key = $key, value = ${DatabaseStore.toPlain(node)} }"
}
