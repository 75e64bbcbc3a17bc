/*
 * Maps ForgetDto's email property to the JSON key logonId in both directions through Moshi.
 * fromJson matches only logonId, skips other keys and requires a non-null string. toJson writes
 * that single key.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForgetDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ForgetDto>() {
    /**
     * selectName matches the JSON name logonId, not the property name email, so {"email":"x"} is
     * skipped and then reported as missing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("logonId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "email")

    public override fun toString(): String = "GeneratedJsonAdapter(" + "ForgetDto" + ")"

    public override fun fromJson(reader: JsonReader): ForgetDto {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw
                        // Error messages carry both names: email for the property and logonId for
                        // the JSON key.
                        Util.unexpectedNull("email", "logonId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ForgetDto(
            email = email ?: throw Util.missingProperty("email", "logonId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ForgetDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("logonId")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
