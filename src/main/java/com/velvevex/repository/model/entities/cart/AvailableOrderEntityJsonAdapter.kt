/*
 * Converts AvailableOrderEntity to and from a JSON object whose only known key is
 * "availableOrders", a list decoded by a Moshi-supplied adapter for AvailableOrderItemEntity.
 * fromJson skips all other keys. The list is required: a null value and a missing key each throw,
 * but at different points. toJson writes the single key and throws on a null entity.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AvailableOrderEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvailableOrderEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("availableOrders")

    private val listOfAvailableOrderItemEntityAdapter: JsonAdapter<List<AvailableOrderItemEntity>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AvailableOrderItemEntity::class.java),
            emptySet(),
            "availableOrders"
        )

    override fun fromJson(reader: JsonReader): AvailableOrderEntity {
        var availableOrders: List<AvailableOrderItemEntity>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, before the rest of the object is read.
                0 ->
                    availableOrders = listOfAvailableOrderItemEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "availableOrders",
                            "availableOrders",
                            reader
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If availableOrders is still null here, the key never appeared, so missingProperty
        // throws. An empty array passes and gives an empty list.
        return AvailableOrderEntity(
            availableOrders = availableOrders ?: throw Util.missingProperty(
                "availableOrders",
                "availableOrders",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: AvailableOrderEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("availableOrders")
        listOfAvailableOrderItemEntityAdapter.toJson(writer, value.availableOrders)
        writer.endObject()
    }

    /**
     * Capacity 42 matches the length of the built string.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AvailableOrderEntity").append(')')
    }
}
