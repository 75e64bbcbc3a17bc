/*
 * Converts BankTransfer to and from a JSON object with optional keys iban, name and paymentType.
 * fromJson fills whichever of the three appear, skips unknown pairs and lets a repeated key
 * overwrite the earlier value. toJson writes the three names in fixed order. Nothing is required,
 * so an empty object {} produces a BankTransfer with all three fields null.
 */
package com.velvevex.repository.model.hybrisentities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BankTransferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankTransfer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("iban", "name", "paymentType")

    /**
     * One adapter serves all three fields because they share the type String? and carry no
     * annotations.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "iban"
    )

    /**
     * 34 = 21 for the prefix + 12 for BankTransfer + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BankTransfer").append(')')
    }

    override fun fromJson(reader: JsonReader): BankTransfer {
        var iban: String? = null
        var name: String? = null
        var paymentType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the options list: 0 iban, 1 name, 2 paymentType.
            when (reader.selectName(options)) {
                0 -> iban = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> paymentType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the JSON stay null here; no check rejects them.
        return BankTransfer(
            iban = iban,
            name = name,
            paymentType = paymentType
        )
    }

    override fun toJson(writer: JsonWriter, value: BankTransfer?) {
        // Only the whole BankTransfer must be non-null; null strings inside it are passed to the
        // adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iban")
        nullableStringAdapter.toJson(writer, value.iban)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("paymentType")
        nullableStringAdapter.toJson(writer, value.paymentType)
        writer.endObject()
    }
}
