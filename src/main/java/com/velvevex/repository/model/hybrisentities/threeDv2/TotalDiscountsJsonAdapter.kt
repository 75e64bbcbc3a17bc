/*
 * Reads and writes TotalDiscounts as a JSON object with the keys currencyIso and value, reading
 * value as a boxed Int. Unknown keys are skipped and absent keys give null properties. Writing a
 * null TotalDiscounts throws unless the adapter is wrapped in nullSafe().
 */
package com.velvevex.repository.model.hybrisentities.threeDv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TotalDiscountsJsonAdapter(moshi: Moshi) : JsonAdapter<TotalDiscounts>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currencyIso", "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "currencyIso")

    /**
     * The boxed Int class lets the adapter carry null. A fractional number such as 12.5 in this
     * field is rejected by Moshi's Int reading and makes fromJson throw, unlike TotalPrice, which
     * reads a Double.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "value")

    /**
     * 36 is the exact length: 21 for the prefix, 14 for TotalDiscounts and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TotalDiscounts").append(')')
    }

    public override fun fromJson(reader: JsonReader): TotalDiscounts {
        var currencyIso: String? = null
        var value: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currencyIso = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TotalDiscounts(
                currencyIso = currencyIso,
                value = value
        )
    }

    /**
     * Here value is the whole TotalDiscounts, and value.value below is its Int property.
     */
    public override fun toJson(writer: JsonWriter, value: TotalDiscounts?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currencyIso")
        nullableStringAdapter.toJson(writer, value.currencyIso)
        writer.name("value")
        nullableIntAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
