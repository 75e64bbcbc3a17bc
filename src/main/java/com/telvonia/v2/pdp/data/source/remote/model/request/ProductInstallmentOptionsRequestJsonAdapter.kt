/*
 * Reads and writes ProductInstallmentOptionsRequest as a JSON object with two required string
 * fields, storeId and productId. fromJson walks the object's names against a fixed option list and
 * keeps each matched value in a local. It builds the request only after the object ends. toJson
 * writes both fields in the same order.
 */
package com.telvonia.v2.pdp.data.source.remote.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductInstallmentOptionsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductInstallmentOptionsRequest>() {
    /**
     * Option indexes match the when branches in fromJson: 0 is storeId and 1 is productId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "productId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "storeId"
    )

    override fun fromJson(reader: JsonReader): ProductInstallmentOptionsRequest {
        var storeId: String? = null
        var productId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here; if a key appears twice, the later value
                // wins.
                0 -> storeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storeId", "storeId", reader)

                1 -> productId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productId", "productId", reader)

                -1 -> {
                    // Unknown names, where selectName returns -1, are skipped together with their
                    // values, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A field absent from the object throws missingProperty instead of building a partial
        // request.
        return ProductInstallmentOptionsRequest(
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ProductInstallmentOptionsRequest?
    ) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductInstallmentOptionsRequest)"
}
