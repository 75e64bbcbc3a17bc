/*
 * Converts FavoriteDto to and from a JSON object whose only recognised key is storeId, using
 * Moshi's String adapter for the value. Unknown keys are skipped, both name and value, and the DTO
 * is built once the closing brace is consumed.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FavoriteDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FavoriteDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("storeId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "storeId")

    public override fun toString(): String = "GeneratedJsonAdapter(" + "FavoriteDto" + ")"

    public override fun fromJson(reader: JsonReader): FavoriteDto {
        var storeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // storeId must be a non-null string; a JSON null throws with the property and JSON
                // names.
                0 -> storeId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("storeId", "storeId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If storeId never appeared, as in {}, missingProperty throws instead of creating the DTO.
        return FavoriteDto(
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: FavoriteDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.endObject()
    }
}
