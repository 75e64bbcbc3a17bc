/*
 * Converts SendOtpDto to and from a JSON object whose only recognised key is "phoneNumber", which
 * maps onto the phone property. Both directions pass the string value through one Moshi String
 * adapter. fromJson skips unknown keys and throws if phoneNumber is null or absent, so a decoded
 * object always carries a phone.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendOtpDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SendOtpDto>() {
    /**
     * selectName returns the index of a key in this list, so 0 means phoneNumber and -1 means any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "phone")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SendOtpDto").append(')')
    }

    override fun fromJson(reader: JsonReader): SendOtpDto {
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while a missing key is caught only
                // after the loop; a repeated key keeps the last value.
                0 -> phone = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("phone", "phoneNumber", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SendOtpDto(
            phone = phone ?: throw Util.missingProperty("phone", "phoneNumber", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SendOtpDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }
}
