/*
 * Reads and writes MainPageMarketContent as a JSON object of three string members, each required
 * and non-null. One string adapter serves all three fields. fromJson matches names against the
 * options list by index and skips unrecognised members together with their values. Only after the
 * closing brace does it verify that every field was seen. toJson always emits all three names in
 * declaration order.
 */
package com.velvevex.repository.model.entities.entrance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MainPageMarketContentJsonAdapter(moshi: Moshi) : JsonAdapter<MainPageMarketContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("marketContent1", "marketHeading3", "marketImageUrl")

    /**
     * Shared by all three fields; the trailing name only labels this lookup for Moshi.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "marketContent1")

    /**
     * 43 = 21 for the prefix + 21 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MainPageMarketContent").append(')')
    }

    override fun fromJson(reader: JsonReader): MainPageMarketContent {
        reader.beginObject()
        var marketContent1: String? = null
        var marketHeading3: String? = null
        var marketImageUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws unexpectedNull. A member that never appears is caught
                // later by missingProperty, so the two failures are reported differently.
                0 -> marketContent1 = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("marketContent1", "marketContent1", reader)
                1 -> marketHeading3 = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("marketHeading3", "marketHeading3", reader)
                2 -> marketImageUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("marketImageUrl", "marketImageUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (marketContent1 == null) {
            throw Util.missingProperty("marketContent1", "marketContent1", reader)
        }
        if (marketHeading3 == null) {
            throw Util.missingProperty("marketHeading3", "marketHeading3", reader)
        }
        if (marketImageUrl == null) {
            throw Util.missingProperty("marketImageUrl", "marketImageUrl", reader)
        }
        return MainPageMarketContent(
            marketContent1 = marketContent1,
            marketHeading3 = marketHeading3,
            marketImageUrl = marketImageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: MainPageMarketContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("marketContent1")
        stringAdapter.toJson(writer, value_.marketContent1)
        writer.name("marketHeading3")
        stringAdapter.toJson(writer, value_.marketHeading3)
        writer.name("marketImageUrl")
        stringAdapter.toJson(writer, value_.marketImageUrl)
        writer.endObject()
    }
}
