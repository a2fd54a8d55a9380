/** Stand-in support for Firebase (not served here): maps stored values to the app's classes with Gson. */
package com.google.firebase

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Date

/** Dates and Timestamps travel as epoch milliseconds, so either can fill a Date or Timestamp field. */
internal object StandInGson {

    private object DateAdapter : TypeAdapter<Date>() {
        override fun write(out: JsonWriter, value: Date?) {
            if (value == null) out.nullValue() else out.value(value.time)
        }

        override fun read(reader: JsonReader): Date? {
            if (reader.peek() == JsonToken.NULL) { reader.nextNull(); return null }
            return Date(reader.nextLong())
        }
    }

    private object TimestampAdapter : TypeAdapter<Timestamp>() {
        override fun write(out: JsonWriter, value: Timestamp?) {
            if (value == null) out.nullValue() else out.value(value.toDate().time)
        }

        override fun read(reader: JsonReader): Timestamp? {
            if (reader.peek() == JsonToken.NULL) { reader.nextNull(); return null }
            return Timestamp(Date(reader.nextLong()))
        }
    }

    val gson: Gson = GsonBuilder()
        .registerTypeHierarchyAdapter(Date::class.java, DateAdapter)
        .registerTypeAdapter(Timestamp::class.java, TimestampAdapter)
        .create()

    fun toTree(value: Any?): JsonElement = gson.toJsonTree(value)

    fun <T> convert(value: Any?, type: Class<T>): T? = gson.fromJson(gson.toJsonTree(value), type)

    /** A JSON number becomes a Long when it is written without fraction or exponent, else a Double. */
    fun number(text: String): Any =
        if (text.any { it == '.' || it == 'e' || it == 'E' }) text.toDouble()
        else text.toLongOrNull() ?: text.toDouble()
}
