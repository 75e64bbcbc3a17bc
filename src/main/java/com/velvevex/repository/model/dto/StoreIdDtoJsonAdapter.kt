/*
 * Maps StoreIdDto to and from a JSON object with the single required key storeId and hands the
 * value to Moshi's String adapter. Unknown keys are skipped. A null value throws inside the loop,
 * and an absent key throws after endObject.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreIdDtoJsonAdapter(moshi: Moshi) : JsonAdapter<StoreIdDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("storeId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "storeId")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("StoreIdDto").append(')')
    }

    override fun fromJson(reader: JsonReader): StoreIdDto {
        var storeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the storeId key is repeated, the last value read is kept.
                0 -> storeId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("storeId", "storeId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // missingProperty runs only after endObject, so the whole object has been consumed before
        // an absent storeId is reported.
        return StoreIdDto(storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader))
    }

    override fun toJson(writer: JsonWriter, value: StoreIdDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.endObject()
    }
}
