/*
 * Converts OrderPaymentSummary to and from a JSON object with two optional string keys, using one
 * nullable string adapter for both.
 */
package com.velvevex.repository.model.entities.account.order.ordermain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderPaymentSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<OrderPaymentSummary>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("totalDiscount", "totalPrice")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "totalDiscount")

    override fun toString(): String {
        return "GeneratedJsonAdapter(OrderPaymentSummary)"
    }

    /**
     * Never fails for a missing or null key; either case leaves that total null, so {} yields a
     * summary with both totals null. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): OrderPaymentSummary {
        reader.beginObject()
        var totalDiscount: String? = null
        var totalPrice: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalDiscount = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    totalPrice = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return OrderPaymentSummary(totalDiscount = totalDiscount, totalPrice = totalPrice)
    }

    override fun toJson(writer: JsonWriter, value_: OrderPaymentSummary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are always named, and a null total is emitted or dropped according to the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("totalDiscount")
        nullableStringAdapter.toJson(writer, value_.totalDiscount)
        writer.name("totalPrice")
        nullableStringAdapter.toJson(writer, value_.totalPrice)
        writer.endObject()
    }
}
