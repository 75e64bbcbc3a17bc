/*
 * Converts Reason objects to and from JSON objects whose string fields "code" and "name" are both
 * required and non-null. fromJson matches each key against a fixed options table and skips any
 * other key; toJson writes both fields in that order through one shared String adapter.
 */
package com.velvevex.repository.model.entities.account.order.cancelandreturnorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReasonJsonAdapter(moshi: Moshi) : JsonAdapter<Reason>() {
    /**
     * selectName returns the index in this table: 0 for "code", 1 for "name", and -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code"
    )

    override fun toString(): String = "GeneratedJsonAdapter(Reason)"

    override fun fromJson(reader: JsonReader): Reason {
        var code: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null fails at once, and a key that appears twice keeps its last value.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code",
                    "code",
                    reader
                )
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                else -> {}
            }
        }
        reader.endObject()
        // This runs only after the whole object is read, so an absent key fails here and not in
        // the loop, for example {"name":"x"} with no "code".
        return Reason(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Reason?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
