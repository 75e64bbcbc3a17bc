/*
 * Converts CartIdEntity to and from a JSON object with a single required string key, cartId.
 * fromJson skips any other keys. It throws unexpectedNull for an explicit null, and
 * missingProperty after endObject when the key never appeared. toJson always writes exactly that
 * one name and value pair.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartIdEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartIdEntity>() {
    private val options = JsonReader.Options.of("cartId")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "cartId",
    )

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CartIdEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): CartIdEntity {
        var cartId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated cartId key overwrites the earlier value, so the last one wins.
                0 -> cartId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cartId", "cartId", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartIdEntity(
            cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartIdEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cartId")
        stringAdapter.toJson(writer, value_.cartId)
        writer.endObject()
    }
}
