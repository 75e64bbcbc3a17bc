/*
 * Converts OrderDetailDto to and from JSON by hand. Keys are matched through a prebuilt options
 * table, and one String adapter is reused for both fields. Reading walks the object once and
 * requires orderId. It falls back to an empty storeId when that key is absent and skips unknown
 * keys. Writing always emits both keys in a fixed order.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderDetailDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetailDto>() {

    /**
     * The index order here drives the when branches in fromJson: 0 is orderId and 1 is storeId.
     */
    private val options = JsonReader.Options.of("orderId", "storeId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "order")

    override fun fromJson(reader: JsonReader): OrderDetailDto {
        reader.beginObject()
        var order: String? = null
        var storeId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> order = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "order", "orderId", reader
                )

                // An explicit JSON null for storeId throws, even though an absent storeId key
                // defaults to an empty string.
                1 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "storeId", "storeId", reader
                )

                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value must be skipped before the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return OrderDetailDto(
            order = order ?: throw Util.missingProperty("order", "orderId", reader),
            storeId = storeId ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderDetailDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        stringAdapter.toJson(writer, value.order)
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderDetailDto)"
}
