/*
 * Converts TotalPrice to and from a JSON object whose two keys, currencyIso and value, are both
 * optional. A missing key or a JSON null leaves that field null. Reading walks the object's names
 * once, matching each against a prebuilt options table and skipping unknown keys. Writing passes
 * both keys to the writer in a fixed order.
 */
package com.velvevex.repository.model.hybrisentities.threeD

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TotalPriceJsonAdapter(moshi: Moshi) : JsonAdapter<TotalPrice>() {
    /**
     * A name's position in this list is what selectName returns, so 0 is currencyIso and 1 is
     * value; reordering it means changing the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "currencyIso",
        "value",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "currencyIso")

    /**
     * javaObjectType requests the boxed Double, so a JSON null becomes Kotlin null instead of
     * failing as a primitive.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(TotalPrice)"

    override fun fromJson(reader: JsonReader): TotalPrice {
        var currencyIso: String? = null
        var value: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name only when it matches; on -1 the name is still pending,
            // which is why that branch skips the name before the value.
            when (reader.selectName(options)) {
                0 -> currencyIso = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TotalPrice(
            currencyIso = currencyIso,
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, value_: TotalPrice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currencyIso")
        nullableStringAdapter.toJson(writer, value_.currencyIso)
        writer.name("value")
        nullableDoubleAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
