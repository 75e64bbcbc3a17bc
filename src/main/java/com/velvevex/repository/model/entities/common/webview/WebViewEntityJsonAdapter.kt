/*
 * Converts WebViewEntity to and from JSON. Reading consumes one object and discards every member
 * in it. Writing always emits an empty object.
 */
package com.velvevex.repository.model.entities.common.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WebViewEntityJsonAdapter(moshi: Moshi) : JsonAdapter<WebViewEntity>() {
    /**
     * No names are registered, so selectName returns -1 for every member and each one is skipped.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of()

    /**
     * Capacity 35 is the exact length: 21 for the prefix, 13 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("WebViewEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): WebViewEntity {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebViewEntity(
        )
    }

    override fun toJson(writer: JsonWriter, value_: WebViewEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
