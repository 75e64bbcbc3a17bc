/*
 * Maps RetrieveCardDto to and from a JSON object with otp and phoneNumber. Both fields are
 * nullable, so unlike the other adapters, fromJson never throws for a missing or null field; it
 * leaves that property null.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RetrieveCardDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RetrieveCardDto>() {
    private val options = JsonReader.Options.of("otp", "phoneNumber")
    /**
     * One nullable string adapter serves both fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "otp")

    override fun toString(): String = "GeneratedJsonAdapter(RetrieveCardDto)"

    override fun fromJson(reader: JsonReader): RetrieveCardDto {
        var otp_: String? = null
        var phoneNumber_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> otp_ = nullableStringAdapter.fromJson(reader)
                1 -> phoneNumber_ = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RetrieveCardDto(otp_, phoneNumber_)
    }

    override fun toJson(writer: JsonWriter, value_: RetrieveCardDto?) {
        if(value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are written each time; a null field becomes JSON null only when the writer
        // serializes nulls, otherwise that name is dropped.
        writer.beginObject()
        writer.name("otp")
        nullableStringAdapter.toJson(writer, value_.otp)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }
}
