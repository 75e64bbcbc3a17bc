/*
 * Converts SendSmsCodeDto to and from JSON with Moshi and requires both msisdn and storeId. A key
 * present with a JSON null value fails at once through unexpectedNull. A key absent from the
 * object fails after reading, through missingProperty. Other keys are skipped, and toJson writes
 * msisdn and then storeId.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendSmsCodeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SendSmsCodeDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "storeId")

    /**
     * One non-null String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "msisdn")

    override fun toString(): String = "GeneratedJsonAdapter(SendSmsCodeDto)"

    override fun fromJson(reader: JsonReader): SendSmsCodeDto {
        var msisdn: String? = null
        var storeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The key order in options fixes these indices: 0 is msisdn and 1 is storeId.
                0 ->
                    msisdn =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "msisdn",
                            "msisdn",
                            reader,
                        )
                1 ->
                    storeId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "storeId",
                            "storeId",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, input that contains only msisdn ends with storeId still null and throws
        // missingProperty for storeId.
        return SendSmsCodeDto(
            msisdn = msisdn ?: throw Util.missingProperty("msisdn", "msisdn", reader),
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SendSmsCodeDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Both values are non-null by type, so both keys always appear in the output.
        writer.beginObject()
        writer.name("msisdn")
        stringAdapter.toJson(writer, value_.msisdn)
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.endObject()
    }
}
