/*
 * Converts OrderEntry values to and from JSON objects with the keys entryNumber, quantity and
 * totalPrice, using adapters taken once from the Moshi instance passed in. Both Int properties
 * share one nullable Int adapter, and totalPrice goes through the TotalPrice adapter, so any of
 * the three can end up null.
 */
package com.velvevex.repository.model.hybrisentities.threeDv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OrderEntryJsonAdapter(moshi: Moshi) : JsonAdapter<OrderEntry>() {
    /**
     * The position of each name is the index selectName returns, and it must match the numbered
     * branches in fromJson; reordering these names without renumbering would put values into the
     * wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entryNumber", "quantity",
            "totalPrice")

    /**
     * One instance serves both entryNumber and quantity; the name argument only names the first
     * field that uses it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "entryNumber")

    private val nullableTotalPriceAdapter: JsonAdapter<TotalPrice?> =
            moshi.adapter(TotalPrice::class.java, emptySet(), "totalPrice")

    /**
     * The capacity of 32 is the exact length of the result: 21 characters for the prefix with its
     * parenthesis, 10 for OrderEntry and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("OrderEntry").append(')')
    }

    public override fun fromJson(reader: JsonReader): OrderEntry {
        var entryNumber: Int? = null
        var quantity: Int? = null
        var totalPrice: TotalPrice? = null
        reader.beginObject()
        // Keys may arrive in any order. A key that appears twice keeps its last value, and a key
        // that never appears keeps its starting null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> entryNumber = nullableIntAdapter.fromJson(reader)
                1 -> quantity = nullableIntAdapter.fromJson(reader)
                2 -> totalPrice = nullableTotalPriceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderEntry(
                entryNumber = entryNumber,
                quantity = quantity,
                totalPrice = totalPrice
        )
    }

    public override fun toJson(writer: JsonWriter, value: OrderEntry?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entryNumber")
        nullableIntAdapter.toJson(writer, value.entryNumber)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value.quantity)
        writer.name("totalPrice")
        nullableTotalPriceAdapter.toJson(writer, value.totalPrice)
        writer.endObject()
    }
}
