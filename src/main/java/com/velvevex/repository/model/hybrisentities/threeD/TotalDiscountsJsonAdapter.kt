/*
 * Maps TotalDiscounts to and from a JSON object with the keys currencyIso and value, using a
 * String adapter and a boxed Double adapter resolved once from Moshi. Unknown keys are skipped,
 * and absent keys stay null.
 */
package com.velvevex.repository.model.hybrisentities.threeD

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TotalDiscountsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TotalDiscounts>() {

    private val options: JsonReader.Options = JsonReader.Options.of("currencyIso", "value")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currencyIso")

    /**
     * The boxed Double lets the amount be null; a JSON 12 reads as 12.0.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "value")

    override fun fromJson(reader: JsonReader): TotalDiscounts {
        var currencyIso: String? = null
        var value: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is currencyIso and index 1 is value, matching the order given to options.
            when (reader.selectName(options)) {
                0 -> currencyIso = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TotalDiscounts(
            currencyIso,
            value)
    }

    /**
     * Writes currencyIso before value; a null TotalDiscounts throws rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TotalDiscounts?) {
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

    /**
     * 36 is exact: 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TotalDiscounts").append(')')
    }
}
