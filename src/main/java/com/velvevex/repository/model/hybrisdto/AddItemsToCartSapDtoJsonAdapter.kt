/*
 * Reads and writes AddItemsToCartSapDto as a JSON object with five string keys, all through one
 * shared String adapter. fromJson fills local nullable holders in whatever order the keys arrive.
 * It builds the DTO only after the object closes, so every field must be present and non-null.
 * toJson writes the keys in a fixed order and throws on a null value instead of writing JSON null.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddItemsToCartSapDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AddItemsToCartSapDto>() {
    /**
     * The positions here are the selectName indexes 0 to 4 that fromJson's branches test.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "qty", "storeId", "cartId", "uom")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AddItemsToCartSapDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AddItemsToCartSapDto {
        var code: String? = null
        var qty: String? = null
        var storeId: String? = null
        var cartId: String? = null
        var uom: String? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once through unexpectedNull, and a later
                // duplicate key overwrites an earlier one.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                    reader)
                1 -> qty = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qty", "qty",
                    reader)
                2 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId", "storeId",
                    reader)
                3 -> cartId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartId", "cartId",
                    reader)
                4 -> uom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uom", "uom",
                    reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its holder null and raises missingProperty. For
        // example, an object lacking "uom" fails here even when the other four keys are set.
        return AddItemsToCartSapDto(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            qty = qty ?: throw Util.missingProperty("qty", "qty", reader),
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
            uom = uom ?: throw Util.missingProperty("uom", "uom", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddItemsToCartSapDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("qty")
        stringAdapter.toJson(writer, value.qty)
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("cartId")
        stringAdapter.toJson(writer, value.cartId)
        writer.name("uom")
        stringAdapter.toJson(writer, value.uom)
        writer.endObject()
    }
}
