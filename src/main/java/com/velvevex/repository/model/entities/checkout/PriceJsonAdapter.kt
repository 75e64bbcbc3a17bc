/*
 * Maps Price to and from a JSON object with the keys prc and crc, using one nullable string
 * adapter for both. fromJson accepts missing or null values, leaving the field null, and skips
 * unknown keys. toJson writes both keys in order.
 */
package com.velvevex.repository.model.entities.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PriceJsonAdapter(moshi: Moshi) : JsonAdapter<Price>() {
    private val options = JsonReader.Options.of("prc", "crc")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "prc")

    override fun toString(): String = "GeneratedJsonAdapter(Price)"

    override fun fromJson(reader: JsonReader): Price {
        var prc: String? = null
        var crc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    prc = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    crc = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Price(
            prc = prc,
            crc = crc
        )
    }

    override fun toJson(writer: JsonWriter, value_: Price?) {
        // This adapter never writes a JSON null for the Price itself; handling a null Price is
        // left to a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prc")
        nullableStringAdapter.toJson(writer, value_.prc)
        writer.name("crc")
        nullableStringAdapter.toJson(writer, value_.crc)
        writer.endObject()
    }
}
