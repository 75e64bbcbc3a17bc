/*
 * Converts ChangePasswordDto to and from a JSON object whose four keys, password, passwordOld,
 * passwordVerify and resetPassword, are all required strings. fromJson walks the object once,
 * sends each known key through a single shared String adapter and discards unknown keys. It builds
 * the DTO only after endObject, so a missing key is reported by name. toJson emits the four keys
 * in declaration order and refuses a null value.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePasswordDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChangePasswordDto>() {

    /**
     * Indices 0 to 3 follow this listing and must match the when branches in fromJson; reordering
     * one without the other would store values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("password", "passwordOld", "passwordVerify", "resetPassword")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "password")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ChangePasswordDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ChangePasswordDto? {
        var password: String? = null
        var passwordOld: String? = null
        var passwordVerify: String? = null
        var resetPassword: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, since each branch simply overwrites
            // the local.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null here throws unexpectedNull at once, which is a different error from
                // the key being absent.
                0 -> password =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "password",
                        "password",
                        reader
                    )

                1 -> passwordOld =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "passwordOld",
                        "passwordOld",
                        reader
                    )

                2 -> passwordVerify =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "passwordVerify",
                        "passwordVerify",
                        reader
                    )

                3 -> resetPassword =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "resetPassword",
                        "resetPassword",
                        reader
                    )
            }
        }
        reader.endObject()
        // Each ?: throw runs in argument order, so when several keys are missing only the first
        // one checked, password, is reported.
        return ChangePasswordDto(
            password = password ?: throw Util.missingProperty("password", "password", reader),
            passwordOld = passwordOld
                ?: throw Util.missingProperty("passwordOld", "passwordOld", reader),
            passwordVerify = passwordVerify
                ?: throw Util.missingProperty("passwordVerify", "passwordVerify", reader),
            resetPassword = resetPassword
                ?: throw Util.missingProperty("resetPassword", "resetPassword", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; callers who want that must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ChangePasswordDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("passwordOld")
        stringAdapter.toJson(writer, value_.passwordOld)
        writer.name("passwordVerify")
        stringAdapter.toJson(writer, value_.passwordVerify)
        writer.name("resetPassword")
        stringAdapter.toJson(writer, value_.resetPassword)
        writer.endObject()
    }
}
