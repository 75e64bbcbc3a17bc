/*
 * Reads and writes DeleteUserDto as a JSON object with the single key storeId through Moshi.
 * fromJson keeps the last storeId it sees, skips any other key and builds the object only after
 * the object closes. toJson writes the one key.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteUserDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteUserDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("storeId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "storeId")

    public override fun toString(): String = "GeneratedJsonAdapter(" + "DeleteUserDto" + ")"

    public override fun fromJson(reader: JsonReader): DeleteUserDto {
        var storeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null value fails here at once; a key that never appears is caught
                // after endObject instead.
                0 -> storeId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("storeId", "storeId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeleteUserDto(
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: DeleteUserDto?) {
        // Null values are rejected here; wrapping the adapter in nullSafe handles them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.endObject()
    }
}
