/*
 * Converts Price to and from JSON with Moshi, mapping the keys crc, discRate, oldPrc and prc onto
 * its four fields. Reading walks the object once and matches each key by its index in the options
 * table. A repeated key keeps its last value, unknown keys are skipped, and absent or null keys
 * stay null. Writing emits all four keys in a fixed order, with JSON null for null fields.
 */
package com.velvevex.repository.model.entities.product_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PriceJsonAdapter(moshi: Moshi) : JsonAdapter<Price>() {

    /**
     * The order here fixes the indexes that selectName returns, so it must match the branches in
     * fromJson: 0 is crc and 3 is prc.
     */
    private val options = JsonReader.Options.of("crc","discRate", "oldPrc",
        "prc")

    /**
     * A single nullable string adapter serves all four fields, since each is a String? with no
     * qualifiers.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currentPriceCurrency")

    override fun fromJson(reader: JsonReader): Price? {
        reader.beginObject()
        var currentPriceCurrency: String? = null
        var discountRate: String? = null
        var oldPrice: String? = null
        var currentPrice: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currentPriceCurrency = nullableStringAdapter.fromJson(reader)
                1 -> discountRate = nullableStringAdapter.fromJson(reader)
                2 -> oldPrice = nullableStringAdapter.fromJson(reader)
                3 -> currentPrice = nullableStringAdapter.fromJson(reader)
                -1 -> {

                    // For an unknown key, both its name and its value are consumed so the loop
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Price(
            currentPriceCurrency,
            discountRate,
            oldPrice,
            currentPrice
        )
    }

    override fun toJson(writer: JsonWriter, value: Price?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("crc")
        nullableStringAdapter.toJson(writer, value.currentPriceCurrency)
        writer.name("discRate")
        nullableStringAdapter.toJson(writer, value.discountRate)
        writer.name("oldPrc")
        nullableStringAdapter.toJson(writer, value.oldPrice)
        writer.name("prc")
        nullableStringAdapter.toJson(writer, value.currentPrice)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Price)"
    }
}
