/*
 * Translates DeleteFavoriteItemDto to and from a JSON object holding string keys "id", "itemId"
 * and "storeId", reusing one String adapter for every field. Reading loops over the object's keys,
 * dispatches on the option index and discards keys it does not know. It requires each of the three
 * keys to be present and non-null. Writing emits them in that fixed order.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteFavoriteItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteFavoriteItemDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "itemId", "storeId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    /**
     * 43 is the exact length of the result: 21 prefix characters, 21 for the type name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DeleteFavoriteItemDto").append(')')
    }

    override fun fromJson(reader: JsonReader): DeleteFavoriteItemDto {
        var id: String? = null
        var itemId: String? = null
        var storeId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once and names the field, instead of being treated as
                // absent.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> itemId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("itemId", "itemId", reader)
                2 -> storeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storeId", "storeId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeleteFavoriteItemDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeleteFavoriteItemDto?) {
        // Null is rejected rather than written as JSON null; callers that need that must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("itemId")
        stringAdapter.toJson(writer, value.itemId)
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.endObject()
    }
}
