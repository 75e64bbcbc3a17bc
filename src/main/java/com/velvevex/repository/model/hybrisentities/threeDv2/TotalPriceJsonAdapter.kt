/*
 * Converts TotalPrice to and from a JSON object with the keys currencyIso and value, reading value
 * as a boxed Double so that both whole and fractional numbers are accepted. The read loop skips
 * unknown keys and leaves missing ones null. toJson writes both keys in a fixed order.
 */
package com.velvevex.repository.model.hybrisentities.threeDv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TotalPriceJsonAdapter(moshi: Moshi) : JsonAdapter<TotalPrice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currencyIso", "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "currencyIso")

    /**
     * A whole number such as 20 reads as 20.0, and 19.99 parses without error, which the Int
     * adapter for TotalDiscounts would reject.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "value")

    /**
     * 32 is the exact length: 21 for the prefix, 10 for TotalPrice and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TotalPrice").append(')')
    }

    public override fun fromJson(reader: JsonReader): TotalPrice {
        var currencyIso: String? = null
        var value: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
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
        // The object is returned even when neither key was present, giving a TotalPrice with both
        // properties null rather than a failure.
        reader.endObject()
        return TotalPrice(
                currencyIso = currencyIso,
                value = value
        )
    }

    public override fun toJson(writer: JsonWriter, value: TotalPrice?) {
        // A null TotalPrice is refused with an exception, so nullable references need the
        // nullSafe() wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currencyIso")
        nullableStringAdapter.toJson(writer, value.currencyIso)
        writer.name("value")
        nullableDoubleAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
