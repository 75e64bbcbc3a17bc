/*
 * Maps UnitInfoResponse to a JSON object with the keys type and text, using one nullable String
 * adapter for both. Missing keys or JSON nulls yield null fields, unknown keys are skipped, and
 * toJson always writes both keys.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnitInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UnitInfoResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type",
        "text")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "type")

    override fun fromJson(reader: JsonReader): UnitInfoResponse {
        var type: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // text is read with the same nullable String adapter as type, so both accept null.
                0 -> type = stringAdapter.fromJson(reader)
                1 -> text = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object gives UnitInfoResponse(null, null), because no field is required.
        return UnitInfoResponse(type, text)
    }

    override fun toJson(writer: JsonWriter, value: UnitInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(UnitInfoResponse)"
}
