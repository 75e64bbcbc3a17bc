/*
 * Reads and writes AdditionalEntity as a JSON object with a single name key, using Moshi's
 * nullable String adapter for the value. Other keys are skipped, and a missing or null name leaves
 * the property null.
 */
package com.velvevex.repository.model.entities.listing

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdditionalEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionalEntity>() {

    private val options = JsonReader.Options.of("name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AdditionalEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): AdditionalEntity {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdditionalEntity(
                name = name
        )
    }

    override fun toJson(writer: JsonWriter, entity: AdditionalEntity?) {
        // Null input throws; wrapping the adapter with nullSafe() makes it write JSON null
        // instead.
        if (entity == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, entity.name)
        writer.endObject()
    }
}
