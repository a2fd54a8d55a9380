/*
 * Reads typed values from a possibly null Gson JsonObject without throwing. Every typed getter
 * goes through getJsonElement, which turns a null receiver, a missing key or a JSON null into the
 * caller's default. The typed conversion then runs inside try, so a value of the wrong shape also
 * yields the default.
 */
package com.norlaria.base.data.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

fun JsonObject?.getBoolean(key: String, defaultValue: Boolean = false): Boolean {
    return try {
        // Gson's asBoolean parses a string primitive, so "yes" gives false rather than the
        // default, while an object or array throws and gives the default.
        getJsonElement(key)?.asBoolean ?: defaultValue
    } catch (e: Exception) {
        defaultValue
    }
}

fun JsonObject?.getInt(key: String, defaultValue: Int = 0): Int {
    return try {
        getJsonElement(key)?.asInt ?: defaultValue
    } catch (e: Exception) {
        defaultValue
    }
}

fun JsonObject?.getLong(key: String, defaultValue: Long? = null): Long? {
    return try {
        getJsonElement(key)?.asLong ?: defaultValue
    } catch (e: Exception) {
        defaultValue
    }
}

fun JsonObject?.getDouble(key: String, defaultValue: Double? = null): Double? {
    return try {
        getJsonElement(key)?.asDouble ?: defaultValue
    } catch (e: Exception) {
        defaultValue
    }
}

fun JsonObject?.getFloat(key: String, defaultValue: Float? = null): Float? {
    return try {
        getJsonElement(key)?.asFloat ?: defaultValue
    } catch (e: Exception) {
        defaultValue
    }
}

fun JsonObject?.getString(key: String, defaultValue: String? = null): String? {
    return try {
        // A number comes back as its text, so 5 gives "5", while an object or array throws and
        // falls back.
        getJsonElement(key)?.asString ?: defaultValue
    } catch (e: Exception) {
        defaultValue
    }
}

fun JsonObject?.getJsonObject(key: String, defaultValue: JsonObject? = null): JsonObject? {
    return try {
        getJsonElement(key)?.asJsonObject ?: defaultValue
    } catch (e: Exception) {
        defaultValue
    }
}

fun JsonObject?.getJsonArray(key: String, defaultValue: JsonArray? = null): JsonArray? {
    return try {
        getJsonElement(key)?.asJsonArray ?: defaultValue
    } catch (e: Exception) {
        defaultValue
    }
}

// Returns the element for the key, or the default when it is missing or JSON null.
fun JsonObject?.getJsonElement(key: String, defaultValue: JsonElement? = null): JsonElement? {
    // Handling null here is what lets every getter be called on a nullable receiver.
    if (this == null) {
        return defaultValue
    }
    return try {
        // A missing key makes get return null, and null == false is false, so a missing key and
        // JsonNull both reach the default branch.
        if (this.get(key)?.isJsonNull == false) {
            this.get(key) ?: defaultValue
        } else {
            defaultValue
        }
    } catch (e: Exception) {
        defaultValue
    }
}

/**
 * Only Exception subclasses are caught, so Errors still propagate.
 */
fun <T> tryOrDefault(f: () -> T, defaultValue: T): T {
    return try {
        f()
    } catch (e: Exception) {
        defaultValue
    }
}
