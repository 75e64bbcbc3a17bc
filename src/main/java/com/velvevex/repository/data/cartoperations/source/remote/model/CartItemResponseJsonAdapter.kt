/*
 * Converts CartItemResponse to and from a JSON object. fromJson reads known keys into nullable
 * locals, skips all other keys, and builds the response only after checking that all three keys
 * were present. No field has a default, so no mask or reflective constructor is needed.
 */
package com.velvevex.repository.data.cartoperations.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartItemResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "productId",
            "quantity",
            "entryNumber",
        )

    private val productIdAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "productId",
        )

    /**
     * This adapter also handles entryNumber in both fromJson and toJson, since both fields are
     * plain Int.
     */
    private val quantityAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "quantity",
        )

    override fun fromJson(reader: JsonReader): CartItemResponse {
        reader.beginObject()
        var productId: String? = null
        var quantity: Int? = null
        var entryNumber: Int? = null
        while (reader.hasNext()) {
            // The branch numbers follow the order of names in options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null in any field throws unexpectedNull, naming both the property and its
                // JSON key.
                0 -> productId =
                    productIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productId", "productId", reader)

                1 ->
                    quantity =
                        quantityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("quantity", "quantity", reader)

                2 -> {
                    entryNumber =
                        quantityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("entryNumber", "entryNumber", reader)
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null and throws missingProperty here. For
        // example, an object with only productId and quantity fails on entryNumber.
        return CartItemResponse(
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            entryNumber = entryNumber ?: throw Util.missingProperty("entryNumber", "entryNumber", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CartItemResponse?,
    ) {
        // A null object is refused, so callers must wrap this adapter with nullSafe() to write
        // JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        productIdAdapter.toJson(writer, value.productId)
        writer.name("quantity")
        quantityAdapter.toJson(writer, value.quantity)
        writer.name("entryNumber")
        quantityAdapter.toJson(writer, value.entryNumber)
        writer.endObject()
    }

    /**
     * 38 is the exact length of GeneratedJsonAdapter(CartItemResponse), one more than the request
     * adapter's capacity because this class name is one character longer.
     */
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("CartItemResponse").append(')')
        }
}
