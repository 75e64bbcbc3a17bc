/*
 * Reads and writes DeleteCreditCardDto as a JSON object with a single cardToken string. fromJson
 * loops over every key, keeping cardToken and skipping the rest. It throws if the token is null or
 * never appears. toJson writes exactly that one field.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteCreditCardDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteCreditCardDto>() {
    private val options = JsonReader.Options.of("cardToken")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cardToken")

    override fun toString(): String = "GeneratedJsonAdapter(DeleteCreditCardDto)"

    override fun fromJson(reader: JsonReader): DeleteCreditCardDto {
        var cardToken_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any other key gives -1 and is skipped, so {"cardToken":"a","x":2} parses to
            // cardToken a; a repeated cardToken keeps the last value.
            when (reader.selectName(options)) {
                0 -> cardToken_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cardToken", "cardToken", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeleteCreditCardDto(
            cardToken = cardToken_ ?: throw Util.missingProperty("cardToken", "cardToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeleteCreditCardDto?) {
        if(value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardToken")
        stringAdapter.toJson(writer, value_.cardToken)
        writer.endObject()
    }
}
