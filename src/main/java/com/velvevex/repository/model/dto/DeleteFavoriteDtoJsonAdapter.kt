/*
 * Converts DeleteFavoriteDto to and from a JSON object with two required string fields, id and
 * storeId. fromJson fills local nullables by key index in any order and skips unknown keys. It
 * checks both fields after the object closes. toJson writes id, then storeId.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteFavoriteDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteFavoriteDto>() {

    /**
     * selectName returns 0 for id, 1 for storeId and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "storeId")

    /**
     * One non-null String adapter is shared by both fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): DeleteFavoriteDto {
        var id: String? = null
        var storeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null in either field throws unexpectedNull at once, without waiting for
                // the final check.
                0 -> id =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )

                1 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "storeId",
                    "storeId",
                    reader
                )

                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so when both keys are missing the error names id.
        return DeleteFavoriteDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeleteFavoriteDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.endObject()
    }

    /**
     * The 21-character prefix plus the 18 characters of DeleteFavoriteDto) give 39.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("DeleteFavoriteDto)")
    }
}
