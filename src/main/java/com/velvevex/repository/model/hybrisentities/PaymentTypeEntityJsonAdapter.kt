/*
 * Converts PaymentTypeEntity to and from JSON with Moshi, and hands the paymentMethod array to a
 * list adapter that Moshi builds for PaymentTypeItemEntity elements. fromJson fills a local while
 * it scans the object, then builds the entity once the object is closed.
 */
package com.velvevex.repository.model.hybrisentities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaymentTypeEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentTypeEntity>() {
    /**
     * selectName returns 0 for paymentMethod and -1 for any key not in this table.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentMethod")
    private val nullableListOfPaymentTypeItemEntityAdapter:
            JsonAdapter<List<PaymentTypeItemEntity>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PaymentTypeItemEntity::class.java
            ),
            emptySet(),
            "paymentMethod"
        )

    override fun toString(): String = "GeneratedJsonAdapter(PaymentTypeEntity)"

    override fun fromJson(reader: JsonReader): PaymentTypeEntity {
        var paymentMethod: List<PaymentTypeItemEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the later value overwrites the earlier one. If it never
                // appears, the list stays null.
                0 -> paymentMethod = nullableListOfPaymentTypeItemEntityAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed together with its value, so the reader is left at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentTypeEntity(paymentMethod = paymentMethod)
    }

    override fun toJson(writer: JsonWriter, value: PaymentTypeEntity?) {
        // Only the list inside may be null, not the entity itself.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentMethod")
        nullableListOfPaymentTypeItemEntityAdapter.toJson(writer, value.paymentMethod)
        writer.endObject()
    }
}
