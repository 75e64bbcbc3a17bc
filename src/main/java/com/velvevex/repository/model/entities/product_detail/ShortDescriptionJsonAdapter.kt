/*
 * Reads and writes ShortDescription as a JSON object with the keys ttl and cnt. Both values are
 * mandatory. An explicit JSON null fails as soon as that key is read, and a key that never appears
 * fails after the whole object is consumed; each error names the Kotlin property and the JSON key.
 * Unknown keys are skipped, and writing emits ttl and then cnt.
 */
package com.velvevex.repository.model.entities.product_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShortDescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<ShortDescription>() {

    private val options = JsonReader.Options.of("ttl", "cnt")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): ShortDescription? {
        reader.beginObject()
        // The locals start as null so that a key never seen can be told apart from one that was
        // read, until the object ends.
        var title: String? = null
        var content: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "ttl", reader)

                1 -> content = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "cnt", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"ttl":"Care"} reaches this point with content still null and fails on cnt.
        return ShortDescription(
            title ?: throw Util.missingProperty("title", "ttl", reader),
            content ?: throw Util.missingProperty("content", "cnt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShortDescription?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ttl")
        stringAdapter.toJson(writer, value.title)
        writer.name("cnt")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShortDescription)"
    }
}
