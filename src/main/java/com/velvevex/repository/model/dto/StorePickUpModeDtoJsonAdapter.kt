/*
 * Reads and writes StorePickUpModeDto as a JSON object with the single key isStore. fromJson skips
 * unknown keys and fails when isStore is missing or null; toJson always writes the key.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StorePickUpModeDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StorePickUpModeDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "isStore"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isStore")

    /**
     * Capacity 40 is 21 for "GeneratedJsonAdapter(", 18 for "StorePickUpModeDto" and 1 for ")".
     */
    override fun toString(): String = buildString(capacity = 40) {
        append("GeneratedJsonAdapter(").append("StorePickUpModeDto").append(')')
    }

    override fun fromJson(reader: JsonReader): StorePickUpModeDto {
        reader.beginObject()
        // Stays null until the key is read, so a null after the loop means the key was absent.
        var isStore: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated isStore overwrites the earlier value, and JSON null throws rather
                // than being stored.
                0 -> isStore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isStore", "isStore", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent isStore throws missingProperty here, after the whole object has been consumed.
        return StorePickUpModeDto(
            isStore = isStore ?: throw Util.missingProperty("isStore", "isStore", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StorePickUpModeDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isStore")
        booleanAdapter.toJson(writer, value_.isStore)
        writer.endObject()
    }
}
