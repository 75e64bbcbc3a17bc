/*
 * Converts DeleteItemFromCartDto to and from a JSON object whose three string fields, entryNumber,
 * storeId and cartId, are all required and non-null. fromJson reads keys in any order by index and
 * drops unknown keys. It builds the object after the closing brace and throws if any field is
 * absent. toJson writes the three fields in declaration order.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteItemFromCartDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteItemFromCartDto>() {

    /**
     * The order here fixes the indices: entryNumber is 0, storeId is 1 and cartId is 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("entryNumber", "storeId", "cartId")

    /**
     * Shared by all three fields; it returns null for a JSON null, which each branch turns into
     * unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "entryNumber")

    /**
     * Expects the reader to be at the start of an object; otherwise beginObject throws.
     */
    override fun fromJson(reader: JsonReader): DeleteItemFromCartDto {
        var entryNumber: String? = null
        var storeId: String? = null
        var cartId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> entryNumber =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "entryNumber",
                        "entryNumber",
                        reader
                    )

                1 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "storeId",
                    "storeId",
                    reader
                )

                // cartId is required here even though it is a var, and a JSON null is rejected as
                // for the other fields.
                2 -> cartId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cartId",
                    "cartId",
                    reader
                )

                -1 -> {
                    // For example, an extra "qty":2 is consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"entryNumber":"3","storeId":"s"}, reading ends normally, and the missing cartId
        // throws here after the first two checks pass.
        return DeleteItemFromCartDto(
            entryNumber = entryNumber
                ?: throw Util.missingProperty("entryNumber", "entryNumber", reader),
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader)
        )
    }

    /**
     * A null input is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: DeleteItemFromCartDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entryNumber")
        stringAdapter.toJson(writer, value_.entryNumber)
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("cartId")
        stringAdapter.toJson(writer, value_.cartId)
        writer.endObject()
    }

    /**
     * The 21-character prefix plus the 22 characters of DeleteItemFromCartDto) give 43.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("DeleteItemFromCartDto)")
    }
}
