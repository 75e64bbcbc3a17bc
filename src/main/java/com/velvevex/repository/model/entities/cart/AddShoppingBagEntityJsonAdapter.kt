/*
 * Reads and writes AddShoppingBagEntity as an empty JSON object. Reading consumes and discards
 * every key in the object, and writing emits {} for any non-null instance.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddShoppingBagEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddShoppingBagEntity>() {
    /**
     * With no names to match, selectName never returns a match, so every key falls to the -1
     * branch and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): AddShoppingBagEntity {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each read returns a new instance, whatever the input held.
        return AddShoppingBagEntity(
        )
    }

    override fun toJson(writer: JsonWriter, value: AddShoppingBagEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AddShoppingBagEntity").append(')')
    }
}
