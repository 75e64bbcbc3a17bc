/*
 * Converts OrderStatusFiltersResponse to and from a JSON object with the keys name and value,
 * using one String adapter for both. fromJson tracks which keys it saw in a bit mask. If both keys
 * appeared, it calls the primary constructor. Otherwise it calls a cached default-argument
 * constructor found by reflection, so any missing field takes its declared null default.
 */
package com.velvevex.repository.data.orders.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderStatusFiltersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderStatusFiltersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "value",
    )

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    @Volatile
    private var constructor: Constructor<OrderStatusFiltersResponse>? = null

    override fun fromJson(reader: JsonReader): OrderStatusFiltersResponse {
        var name: String? = null
        var value: String? = null
        reader.beginObject()
        // Bit 0 stands for name and bit 1 for value; each bit stays set until its key is read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    value = nameAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits are clear. For example, a body with only value leaves
        // mask at 0xfffffffd, so the default constructor is used and name falls back to null.
        return if (mask == 0xfffffffc.toInt()) {
            OrderStatusFiltersResponse(
                name = name,
                value = value,
            )
        } else {
            // The lookup runs only once. The trailing Int and marker parameters belong to Kotlin's
            // synthetic default-argument constructor, and null is passed for the marker.
            val localConstructor: Constructor<OrderStatusFiltersResponse> = this.constructor ?:
            OrderStatusFiltersResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructor = it }
            localConstructor.newInstance(
                name,
                value,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderStatusFiltersResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("value")
        nameAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    /**
     * 48 is 21 + 26 + 1 characters, the exact length of the result.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("OrderStatusFiltersResponse")
        append(')')
    }
}
