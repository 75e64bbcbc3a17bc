/*
 * Reads and writes BrandSearchModuleEntity as a JSON object with a single brandModuleType key,
 * passing the enum value to an adapter taken from Moshi.
 */
package com.velvevex.repository.model.entities.brand

import com.velvevex.repository.model.enums.BrandModuleType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BrandSearchModuleEntityJsonAdapter(moshi: Moshi) : JsonAdapter<BrandSearchModuleEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("brandModuleType")

    private val brandModuleTypeAdapter: JsonAdapter<BrandModuleType> = moshi.adapter(BrandModuleType::class.java, setOf(), "brandModuleType")

    override fun fromJson(reader: JsonReader): BrandSearchModuleEntity {
        var brandModuleType: BrandModuleType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws rather than clearing the type.
                0 -> brandModuleType = (brandModuleTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandModuleType", "brandModuleType", reader))
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The entity is built with its no-argument constructor, so when the key is absent the
        // SEARCH type set there stays; a present key replaces it with whatever enum value the JSON
        // holds.
        return BrandSearchModuleEntity().apply {
            this.brandModuleType = brandModuleType ?: this.brandModuleType
        }
    }

    override fun toJson(writer: JsonWriter, value: BrandSearchModuleEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brandModuleType")
        // The current type is always written, including the default SEARCH when the input lacked
        // the key.
        brandModuleTypeAdapter.toJson(writer, value.brandModuleType)
        writer.endObject()
    }

    /**
     * Capacity 45 is 21 prefix characters, 23 for the type name and one parenthesis.
     */
    override fun toString(): String = StringBuilder(45).apply {
        append("GeneratedJsonAdapter(").append("BrandSearchModuleEntity").append(')')
    }.toString()
}
