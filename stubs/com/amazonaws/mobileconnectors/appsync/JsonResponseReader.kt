// Stand-in (stubs/): part of the AppSync client stand-in; reads a JSON answer for a ResponseFieldMapper.
package com.amazonaws.mobileconnectors.appsync

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseReader
import com.apollographql.apollo.api.ScalarType
import org.json.JSONArray
import org.json.JSONObject

internal class JsonResponseReader(private val json: JSONObject) : ResponseReader {

    private fun value(field: ResponseField): Any? = json.opt(field.responseName()).takeUnless { it == JSONObject.NULL }

    override fun readString(field: ResponseField) = asString(value(field))
    override fun readInt(field: ResponseField) = asNumber(value(field))?.toInt()
    override fun readLong(field: ResponseField) = asNumber(value(field))?.toLong()
    override fun readDouble(field: ResponseField) = asNumber(value(field))?.toDouble()
    override fun readBoolean(field: ResponseField) = asBoolean(value(field))

    override fun <T> readObject(field: ResponseField, reader: ResponseReader.ObjectReader<T>): T? =
        (value(field) as? JSONObject)?.let { reader.read(JsonResponseReader(it)) }

    override fun <T> readList(field: ResponseField, reader: ResponseReader.ListReader<T>): List<T>? =
        (value(field) as? JSONArray)?.let { readItems(it, reader) }

    /**
     * This returns the raw JSON value through an unchecked cast, with no custom type adapter
     * applied. Apollo's reader instead converts custom scalars through the adapters registered on
     * the client.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> readCustomType(field: ResponseField.CustomTypeField): T? = value(field) as T?

    override fun <T> readConditional(field: ResponseField, reader: ResponseReader.ConditionalTypeReader<T>): T? =
        reader.read(json.optString("__typename"), this)

    private class ItemReader(private val item: Any?) : ResponseReader.ListItemReader {
        override fun readString() = asString(item)
        override fun readInt() = asNumber(item)?.toInt()
        override fun readLong() = asNumber(item)?.toLong()
        override fun readDouble() = asNumber(item)?.toDouble()
        override fun readBoolean() = asBoolean(item)

        @Suppress("UNCHECKED_CAST")
        override fun <T> readCustomType(scalarType: ScalarType): T? = item as T?

        override fun <T> readObject(reader: ResponseReader.ObjectReader<T>): T? =
            (item as? JSONObject)?.let { reader.read(JsonResponseReader(it)) }

        override fun <T> readList(reader: ResponseReader.ListReader<T>): List<T>? =
            (item as? JSONArray)?.let { readItems(it, reader) }
    }

    companion object {
        private fun <T> readItems(array: JSONArray, reader: ResponseReader.ListReader<T>): List<T> =
            (0 until array.length()).map { reader.read(ItemReader(array.opt(it).takeUnless { v -> v == JSONObject.NULL })) }

        /** Strings as they are; an object or list (an AWSJSON value) as its JSON text. */
        private fun asString(value: Any?): String? = value?.toString()
        /**
         * A numeric string such as "3" is accepted here as 3.0. Apollo's reader expects a number
         * value and fails on a string.
         */
        private fun asNumber(value: Any?): Number? = value as? Number ?: value?.toString()?.toDoubleOrNull()
        private fun asBoolean(value: Any?): Boolean? = value as? Boolean ?: value?.toString()?.toBooleanStrictOrNull()
    }
}
