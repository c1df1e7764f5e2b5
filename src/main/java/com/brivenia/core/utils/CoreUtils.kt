package com.brivenia.core.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

interface CoreItemClickListener {
    fun <T> onItemClicked(position: Int, type: String?, data: T)
}

/** Values known about the user across modules. */
object CoreMetaData {
    /**
     * Both values are empty until a module sets the user's position.
     */
    var userLatitude: String = ""
    var userLongitude: String = ""
}

/**
 * A Gson that reads any JSON value into a String field: numbers and booleans as their text,
 * objects and arrays as their JSON.
 */
fun provideGsonWithCoreJsonString(): Gson = GsonBuilder()
    .registerTypeAdapter(String::class.java, object : TypeAdapter<String>() {
        override fun write(out: JsonWriter, value: String?) {
            out.value(value)
        }

        // Numbers and booleans come back as text, so 12 gives "12" and true gives "true".
        override fun read(reader: JsonReader): String? = when (reader.peek()) {
            // The null token must be consumed, or the reader stays stuck on it.
            JsonToken.NULL -> null.also { reader.nextNull() }
            // Nested objects and arrays become compact JSON text, such as {"a":1}.
            JsonToken.BEGIN_OBJECT, JsonToken.BEGIN_ARRAY -> JsonParser.parseReader(reader).toString()
            else -> reader.nextString()
        }
    })
    .create()
