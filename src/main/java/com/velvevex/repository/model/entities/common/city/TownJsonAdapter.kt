/*
 * Converts between a JSON object and a Town in the style of a Moshi-generated adapter. fromJson
 * matches each key against a fixed option table and collects the value into a nullable local. It
 * builds the Town only after the object is closed. toJson writes the same five keys in a fixed
 * order. In both directions the values go through two child adapters taken from the Moshi instance
 * at construction: one for strings, shared by four fields, and one for the list of districts.
 */
package com.velvevex.repository.model.entities.common.city

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TownJsonAdapter(moshi: Moshi) : JsonAdapter<Town>() {
    /**
     * The key order here fixes the indexes that selectName returns and that fromJson's when
     * branches test, so 0 is catalogId and 4 is storeName. Reordering this list without
     * renumbering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "catalogId",
            "districts",
            "storeId",
            "townName",
            "storeName",
        )
    /**
     * This single string adapter serves catalogId, storeId, townName and storeName. The property
     * name passed here is only the one Moshi uses in its error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "catalogId")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "districts",
        )

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(")
        append("Town")
        append(')')
    }

    /**
     * Unknown keys (-1) are skipped together with their values. An explicit JSON null for any
     * known key throws at once, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Town {
        var catalogId: String? = null
        var districts: List<String>? = null
        var storeId: String? = null
        var townName: String? = null
        var storeName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> catalogId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catalogId", "catalogId", reader)
                1 -> districts =
                    listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("districts", "districts", reader)
                2 -> storeId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId", "storeId", reader)
                3 -> townName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("townName", "townName", reader)
                4 -> storeName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeName", "storeName", reader)
            }
        }
        reader.endObject()
        // Every field is required, because a key that never appeared leaves its local null and
        // missingProperty throws. For example, {"catalogId":"a"} fails on districts, the first
        // absent field in this order.
        return Town(
            catalogId = catalogId ?: throw Util.missingProperty("catalogId", "catalogId", reader),
            districts = districts ?: throw Util.missingProperty("districts", "districts", reader),
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            townName = townName ?: throw Util.missingProperty("townName", "townName", reader),
            storeName = storeName ?: throw Util.missingProperty("storeName", "storeName", reader),
        )
    }

    /**
     * Always writes all five keys in the same order as the options table. A null Town is rejected
     * rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Town?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("catalogId")
        stringAdapter.toJson(writer, value_.catalogId)
        writer.name("districts")
        listOfStringAdapter.toJson(writer, value_.districts)
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("townName")
        stringAdapter.toJson(writer, value_.townName)
        writer.name("storeName")
        stringAdapter.toJson(writer, value_.storeName)
        writer.endObject()
    }
}
