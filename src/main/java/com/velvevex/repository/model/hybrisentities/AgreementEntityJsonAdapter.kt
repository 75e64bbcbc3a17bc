/*
 * Reads and writes AgreementEntity as a JSON object with one optional "text" key. fromJson scans
 * every name, keeps the last "text" value and discards all other pairs. A missing or JSON-null
 * "text" yields a null field rather than an error. toJson writes the single key.
 */
package com.velvevex.repository.model.hybrisentities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AgreementEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AgreementEntity>() {
    /**
     * Index 0 here selects the text branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "text"
    )

    /**
     * 37 = 21 for the prefix + 15 for AgreementEntity + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AgreementEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): AgreementEntity {
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so the loop resumes at the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AgreementEntity(
            text = text
        )
    }

    override fun toJson(writer: JsonWriter, value: AgreementEntity?) {
        // A null entity cannot be written directly; the message points to nullSafe for that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
