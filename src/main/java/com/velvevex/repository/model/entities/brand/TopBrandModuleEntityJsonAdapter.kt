/*
 * Converts TopBrandModuleEntity to and from a JSON object with the keys "items" and
 * "brandModuleType". It reads each key by its options index and passes the value to a list adapter
 * or an enum adapter taken from Moshi. Keys it does not know are skipped. items must be present
 * and non-null, while brandModuleType is optional. toJson writes both keys in the same fixed order
 * and throws on a null value.
 */
package com.velvevex.repository.model.entities.brand

import app.catalog.TopBrandItem
import com.velvevex.repository.model.enums.BrandModuleType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TopBrandModuleEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopBrandModuleEntity>() {
    /**
     * The order of these names fixes the branch numbers below: 0 is items and 1 is
     * brandModuleType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "brandModuleType")

    private val listOfTopBrandItemAdapter: JsonAdapter<List<TopBrandItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TopBrandItem::class.java),
            emptySet(),
            "items"
        )
    private val brandModuleTypeAdapter: JsonAdapter<BrandModuleType> =
        moshi.adapter(BrandModuleType::class.java, emptySet(), "brandModuleType")

    override fun fromJson(reader: JsonReader): TopBrandModuleEntity {
        var items: List<TopBrandItem>? = null
        var brandModuleType: BrandModuleType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for items throws here, while a missing items key throws only after
                // the whole object is read.
                0 ->
                    items = listOfTopBrandItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                1 ->
                    brandModuleType = brandModuleTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "brandModuleType",
                            "brandModuleType",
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

        return TopBrandModuleEntity(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        ).apply {
            // When the key was read, its value replaces the module type the new instance holds
            // after construction, so the JSON can replace TOP_BANNER. Otherwise the instance keeps
            // that value.
            brandModuleType?.let { type ->
                this.brandModuleType = type
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: TopBrandModuleEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("items")
        listOfTopBrandItemAdapter.toJson(writer, value.items)
        writer.name("brandModuleType")
        brandModuleTypeAdapter.toJson(writer, value.brandModuleType)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact length of the built string.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TopBrandModuleEntity").append(')')
    }
}
