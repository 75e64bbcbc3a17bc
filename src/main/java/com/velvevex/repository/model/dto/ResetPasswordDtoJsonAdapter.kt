/*
 * Reads and writes ResetPasswordDto as a JSON object with exactly two string keys, newPassword and
 * token. fromJson fills two nullable slots while streaming the object, then requires both before
 * building the DTO. toJson writes the two keys in the same order, and both directions go through
 * one shared String delegate.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ResetPasswordDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPasswordDto>() {
    /**
     * Index 0 is newPassword and index 1 is token; the branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("newPassword", "token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "newPassword"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ResetPasswordDto)"

    override fun fromJson(reader: JsonReader): ResetPasswordDto {
        var newPassword: String? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails immediately with an error naming the key, rather than
                // later as a missing property.
                0 -> newPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "newPassword", "newPassword",
                    reader
                )
                1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "token", "token",
                    reader
                )
                -1 -> {
                    // An unknown key such as "email" is discarded together with its whole value,
                    // so extra fields never cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Because newPassword is checked first, {} reports newPassword as missing;
        // {"newPassword":"x"} reports token.
        return ResetPasswordDto(
            newPassword = newPassword ?: throw Util.missingProperty(
                "newPassword", "newPassword",
                reader
            ),
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    /**
     * Rejects a null DTO outright; wrap this adapter with nullSafe to allow writing null.
     */
    override fun toJson(writer: JsonWriter, value_: ResetPasswordDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newPassword")
        stringAdapter.toJson(writer, value_.newPassword)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
