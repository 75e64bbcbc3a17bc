/*
 * Converts OrderSummaryAndPaymentItem to and from a JSON object with the keys desc and title,
 * using one nullable String adapter taken from the Moshi instance. fromJson collects values into
 * locals while it scans the keys and then builds the item; toJson writes both keys in a fixed
 * order.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderSummaryAndPaymentItemJsonAdapter(moshi: Moshi) :
        JsonAdapter<OrderSummaryAndPaymentItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("desc", "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "desc")

    override fun toString(): String = "GeneratedJsonAdapter(OrderSummaryAndPaymentItem)"

    override fun fromJson(reader: JsonReader): OrderSummaryAndPaymentItem {
        var desc: String? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so branches 0 and 1 must follow
            // the order given to Options.of; a repeated key overwrites the earlier value, and an
            // absent key leaves null.
            when (reader.selectName(options)) {
                0 -> desc = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so skipName must run first;
                    // skipValue then discards the whole value, including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderSummaryAndPaymentItem(
                desc = desc,
                title = title
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderSummaryAndPaymentItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.name("title")
        // A null field still goes through the nullable adapter, which writes a JSON null or drops
        // the key depending on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
