/*
 * Reads and writes BrivaRelOrderTexts as a JSON object with the keys "text" and "type". fromJson
 * scans keys in any order, skips unknown ones and reads both values through one shared String
 * adapter. It throws JsonDataException when either value is null or absent. toJson writes both
 * keys in a fixed order. No constructor cache or mask is needed, because neither property has a
 * default value.
 */
package com.velvevex.repository.model.entities.account.order.cancelandreturnorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BrivaRelOrderTextsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrivaRelOrderTexts>() {
    /**
     * Index 0 and 1 in this list are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "type")
    /**
     * One adapter serves both properties; "text" only names the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "text")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("BrivaRelOrderTexts").append(')') }

    override fun fromJson(reader: JsonReader): BrivaRelOrderTexts {
        var text: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        // A JSON null fails at once; an absent key is caught only after the whole
                        // object has been read.
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
            }
        }
        reader.endObject()
        // missingProperty throws if a key never appeared, so a partial object is never built.
        return BrivaRelOrderTexts(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * Throws on a null value_ instead of writing JSON null; wrap the adapter in nullSafe() for
     * that.
     */
    override fun toJson(writer: JsonWriter, value_: BrivaRelOrderTexts?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
