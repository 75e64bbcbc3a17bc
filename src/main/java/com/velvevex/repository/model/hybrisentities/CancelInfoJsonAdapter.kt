/*
 * Converts CancelInfo to and from JSON, where both "iconUrl" and "text" are mandatory. fromJson
 * rejects an explicit JSON null for either key as soon as it is read. After the loop, it rejects
 * any key that never appeared. A CancelInfo is therefore only built with both strings present.
 * toJson writes both names in fixed order.
 */
package com.velvevex.repository.model.hybrisentities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancelInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancelInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("iconUrl", "text")

    /**
     * Although typed non-null, this adapter can still return null for a JSON null, which fromJson
     * checks after every call.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "iconUrl"
    )

    /**
     * 32 = 21 for the prefix + 10 for CancelInfo + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CancelInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): CancelInfo {
        // Nullable locals let a key that was never seen stay null until the check after the loop.
        var iconUrl: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"iconUrl": null}, the elvis throws the exception built by
                // Util.unexpectedNull here, naming iconUrl.
                0 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl",
                    "iconUrl", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                    "text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"text": "x"}, iconUrl is still null here, so the exception from
        // Util.missingProperty is thrown for iconUrl.
        return CancelInfo(
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CancelInfo?) {
        // Only a non-null CancelInfo can be written; the message points to nullSafe for nullable
        // use.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iconUrl")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
