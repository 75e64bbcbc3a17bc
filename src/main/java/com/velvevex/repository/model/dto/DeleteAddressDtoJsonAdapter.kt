/*
 * Converts DeleteAddressDto to and from a JSON object with one required addressId string. fromJson
 * matches key names against the options table and skips unknown keys. It builds the object only
 * after the closing brace. toJson writes the single field back.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteAddressDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteAddressDto>() {

    /**
     * selectName returns 0 for addressId and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addressId")

    /**
     * A non-null String adapter returns null for a JSON null, which the read branch turns into
     * unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "addressId")

    override fun fromJson(reader: JsonReader): DeleteAddressDto {
        // Stays null until the key is read, so an absent key can be detected after the loop.
        var addressId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> addressId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "addressId",
                        "addressId",
                        reader
                    )

                -1 -> {
                    // Unknown keys, e.g. "x":5 in {"addressId":"a1","x":5}, are dropped name and
                    // value together so the reader moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value, and a missing key throws missingProperty.
        return DeleteAddressDto(
            addressId = addressId ?: throw Util.missingProperty("addressId", "addressId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeleteAddressDto?) {
        if (value_ == null) {
            // A null input is refused here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addressId")
        stringAdapter.toJson(writer, value_.addressId)
        writer.endObject()
    }

    /**
     * The 21-character prefix plus the 17 characters of DeleteAddressDto) give the capacity of 38.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("DeleteAddressDto)")
    }
}
