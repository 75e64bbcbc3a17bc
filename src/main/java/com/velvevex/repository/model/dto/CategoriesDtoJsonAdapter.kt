/*
 * Maps a one-field JSON object to CategoriesDto and back using a single String adapter. fromJson
 * walks every key, keeps the value for "storeId" and skips any other key with its value. It throws
 * if storeId is JSON null or never appears. toJson writes that one key and refuses a null DTO.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoriesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CategoriesDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("storeId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "storeId"
    )

    /**
     * 35 is the 21-character prefix plus the 13-character type name plus the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CategoriesDto").append(')')
    }

    override fun fromJson(reader: JsonReader): CategoriesDto {
        var storeId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "storeId" key overwrites the earlier value, so the last one wins.
                0 -> storeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storeId", "storeId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CategoriesDto(storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader))
    }

    override fun toJson(writer: JsonWriter, value: CategoriesDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.endObject()
    }
}
