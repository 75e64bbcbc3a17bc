/*
 * Converts ProductDeliveryReturnConditionsRequest to and from a JSON object holding the two string
 * keys storeId and productId. On read, both keys are required and must not be null, and unknown
 * keys are skipped. On write, both keys are emitted in a fixed order.
 */
package com.telvonia.v2.pdp.data.source.remote.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The JSON Adapter for [ProductDeliveryReturnConditionsRequest].
 */
class ProductDeliveryReturnConditionsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductDeliveryReturnConditionsRequest>() {
    /**
     * The index order here fixes the when branches in fromJson: 0 is storeId and 1 is productId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "productId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "storeId")

    override fun fromJson(reader: JsonReader): ProductDeliveryReturnConditionsRequest {
        var storeId: String? = null
        var productId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, and a repeated key overwrites the earlier
                // value.
                0 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
                        "storeId", reader)
                1 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                        "productId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and raises missingProperty, so
        // {"storeId":"1"} fails on productId.
        return ProductDeliveryReturnConditionsRequest(
                storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                productId = productId ?: throw Util.missingProperty("productId", "productId",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductDeliveryReturnConditionsRequest?) {
        // A null request cannot be written directly; wrapping the adapter with nullSafe writes
        // JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.endObject()
    }

    override fun toString(): String = buildString(60) {
            append("GeneratedJsonAdapter(").append("ProductDeliveryReturnConditionsRequest")
                    .append(')') }
}
