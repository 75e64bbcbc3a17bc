/*
 * Converts Size to and from a JSON object whose keys match the property names. The label may be
 * absent or null. isSelect and inStock must both be present and non-null: a JSON null fails while
 * that key is read, and an absent key fails after the object is closed. Unknown keys are skipped,
 * and a repeated key keeps its last value.
 */
package com.velvevex.repository.model.entities.product_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SizeJsonAdapter(moshi: Moshi) : JsonAdapter<Size>() {

    private val options = JsonReader.Options.of("size", "isSelect", "inStock")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "size")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSelect")

    override fun fromJson(reader: JsonReader): Size? {
        reader.beginObject()
        var size: String? = null
        // The booleans are held as nullable locals so that a key never seen can be detected, which
        // a default of false would hide.
        var isSelect: Boolean? = null
        var inStock: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> size = nullableStringAdapter.fromJson(reader)
                1 -> isSelect = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isSelect", "isSelect", reader)
                2 -> inStock = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("inStock", "inStock", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"size":"M","isSelect":true} fails here on inStock, while
        // {"isSelect":false,"inStock":true} builds Size(null, false, true).
        return Size(
            size,
            isSelect ?: throw Util.missingProperty("isSelect", "isSelect", reader),
            inStock ?: throw Util.missingProperty("inStock", "inStock", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Size?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("size")
        nullableStringAdapter.toJson(writer, value.size)
        writer.name("isSelect")
        booleanAdapter.toJson(writer, value.isSelect)
        writer.name("inStock")
        booleanAdapter.toJson(writer, value.inStock)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Size)"
    }
}
