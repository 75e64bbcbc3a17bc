/*
 * Converts SaveCreditCardDto to and from JSON, with every one of its six keys optional. fromJson
 * keeps whatever values appear, leaves the rest null, and skips unknown keys. toJson writes all
 * six keys in options order. One nullable String delegate handles the four text fields, and one
 * nullable Int delegate handles the two numeric fields.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SaveCreditCardDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SaveCreditCardDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "otp", "phone", "cardHolderName", "cardNumber", "lastMonth",
        "lastYear"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "otp"
    )

    /**
     * javaObjectType asks for the boxed Integer rather than primitive int, so the delegate can
     * represent a missing or null month or year.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "lastMonth"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SaveCreditCardDto)"

    override fun fromJson(reader: JsonReader): SaveCreditCardDto {
        var otp: String? = null
        var phone: String? = null
        var cardHolderName: String? = null
        var cardNumber: String? = null
        var lastMonth: Int? = null
        var lastYear: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so a JSON null or an absent key both leave the slot
                // null; a repeated key keeps its last value.
                0 -> otp = nullableStringAdapter.fromJson(reader)
                1 -> phone = nullableStringAdapter.fromJson(reader)
                2 -> cardHolderName = nullableStringAdapter.fromJson(reader)
                3 -> cardNumber = nullableStringAdapter.fromJson(reader)
                4 -> lastMonth = nullableIntAdapter.fromJson(reader)
                5 -> lastYear = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There are no missing-property checks, so an empty object {} yields a DTO with all six
        // fields set to null.
        return SaveCreditCardDto(
            otp = otp,
            phone = phone,
            cardHolderName = cardHolderName,
            cardNumber = cardNumber,
            lastMonth = lastMonth,
            lastYear = lastYear
        )
    }

    /**
     * Only the DTO itself must be non-null; its null fields are passed through to the delegates as
     * null values.
     */
    override fun toJson(writer: JsonWriter, value_: SaveCreditCardDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether a null field is written as JSON null or its key is dropped depends on the
        // writer's serializeNulls setting.
        writer.name("otp")
        nullableStringAdapter.toJson(writer, value_.otp)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("cardHolderName")
        nullableStringAdapter.toJson(writer, value_.cardHolderName)
        writer.name("cardNumber")
        nullableStringAdapter.toJson(writer, value_.cardNumber)
        writer.name("lastMonth")
        nullableIntAdapter.toJson(writer, value_.lastMonth)
        writer.name("lastYear")
        nullableIntAdapter.toJson(writer, value_.lastYear)
        writer.endObject()
    }
}
