/*
 * Converts OrderMainEntity to and from a JSON object whose single known key "orders" holds an
 * array of Order, delegated to a List<Order> adapter from Moshi. Reading requires that key: an
 * explicit null and a missing key each throw, while other keys are skipped.
 */
package com.velvevex.repository.model.entities.account.order.ordermain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class OrderMainEntityJsonAdapter(moshi: Moshi) : JsonAdapter<OrderMainEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orders")

    /**
     * The parameterized List<Order> type lets Moshi choose a list adapter that decodes each
     * element with Order's adapter.
     */
    private val listOfOrderAdapter: JsonAdapter<List<Order>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Order::class.java), emptySet(), "orders")

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("OrderMainEntity").append(')')
    }

    public override fun fromJson(reader: JsonReader): OrderMainEntity {
        var orders: List<Order>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "orders": null is rejected here, so the later missing-key check
                // cannot treat it as absent.
                0 -> orders = listOfOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orders",
                    "orders", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderMainEntity(
            orders = orders ?: throw Util.missingProperty("orders", "orders", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OrderMainEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orders")
        listOfOrderAdapter.toJson(writer, value_.orders)
        writer.endObject()
    }
}
