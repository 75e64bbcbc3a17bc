/*
 * Converts PlacedOrderTexts to and from a JSON object with Moshi, and all five properties are
 * nullable strings. fromJson walks the object's keys and sends each known one, by its index in the
 * options table, into a local that starts as null; it skips the rest. It builds the entity after
 * the closing brace. toJson writes the five names in a fixed order and throws if it is given a
 * null entity.
 */
package com.velvevex.repository.model.hybrisentities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlacedOrderTextsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlacedOrderTexts>() {
    /**
     * The order of these keys defines the indices 0 to 4 matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "customerText",
        "emailText",
        "successText",
        "thankyouText",
        "titleText"
    )
    /**
     * A single adapter is enough because every property is an unqualified String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "customerText"
    )

    override fun toString(): String = "GeneratedJsonAdapter(PlacedOrderTexts)"

    override fun fromJson(reader: JsonReader): PlacedOrderTexts {
        var customerText: String? = null
        var emailText: String? = null
        var successText: String? = null
        var thankyouText: String? = null
        var titleText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is absent leaves its local null, and a repeated key keeps the value
                // read last.
                0 -> customerText = nullableStringAdapter.fromJson(reader)
                1 -> emailText = nullableStringAdapter.fromJson(reader)
                2 -> successText = nullableStringAdapter.fromJson(reader)
                3 -> thankyouText = nullableStringAdapter.fromJson(reader)
                4 -> titleText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Any other key is skipped together with its value, so the loop continues at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlacedOrderTexts(
            customerText = customerText,
            emailText = emailText,
            successText = successText,
            thankyouText = thankyouText,
            titleText = titleText
        )
    }

    override fun toJson(writer: JsonWriter, value: PlacedOrderTexts?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerText")
        nullableStringAdapter.toJson(writer, value.customerText)
        writer.name("emailText")
        nullableStringAdapter.toJson(writer, value.emailText)
        writer.name("successText")
        nullableStringAdapter.toJson(writer, value.successText)
        writer.name("thankyouText")
        nullableStringAdapter.toJson(writer, value.thankyouText)
        writer.name("titleText")
        nullableStringAdapter.toJson(writer, value.titleText)
        writer.endObject()
    }
}
