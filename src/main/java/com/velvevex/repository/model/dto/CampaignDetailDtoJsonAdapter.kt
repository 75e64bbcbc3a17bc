/*
 * Converts JSON objects to CampaignDetailDto and back; both fields are required strings, read and
 * written by one shared String adapter, and unknown names in the input are skipped.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CampaignDetailDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CampaignDetailDto>() {

    /**
     * Name order fixes the indices selectName returns: 0 for storeId and 1 for key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "storeId")

    override fun toString(): String = "GeneratedJsonAdapter(CampaignDetailDto)"

    override fun fromJson(reader: JsonReader): CampaignDetailDto {
        var storeId: String? = null
        var key: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    storeId = stringAdapter.fromJson(reader)
                    // A JSON null fails immediately, while a field that never appears stays null
                    // and fails after the object ends.
                    if (storeId == null) {
                        throw Util.unexpectedNull("storeId", "storeId", reader)
                    }
                }
                1 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }
            }
        }
        reader.endObject()
        // For {"key":"k"} alone, storeId is still null here, so a missing-property error is thrown
        // instead of building the object.
        return CampaignDetailDto(
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            key = key ?: throw Util.missingProperty("key", "key", reader)
        )
    }

    /**
     * Rejects null, so callers need a nullSafe wrapper, and always writes storeId then key.
     */
    override fun toJson(writer: JsonWriter, value_: CampaignDetailDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }
}
