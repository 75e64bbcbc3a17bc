/*
 * Converts BrandsModuleEntity to and from a JSON object with the keys "items" and
 * "brandModuleType". fromJson walks the object once, matching each key by its index in options and
 * passing the value to the list or enum adapter that Moshi supplies at construction. Unknown keys
 * are skipped along with their values. The collected locals then build the entity: items is
 * required, and brandModuleType is applied only if it was read. toJson writes both keys in a fixed
 * order and throws on a null value instead of writing JSON null.
 */
package com.velvevex.repository.model.entities.brand

import com.velvevex.repository.model.enums.BrandModuleType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BrandsModuleEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrandsModuleEntity>() {
    /**
     * The index of each name is its branch number in fromJson: 0 is items and 1 is
     * brandModuleType, so reordering these names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "brandModuleType")

    private val listOfBrandItemEntityAdapter: JsonAdapter<List<BrandItemEntity>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BrandItemEntity::class.java),
            emptySet(),
            "items"
        )
    private val brandModuleTypeAdapter: JsonAdapter<BrandModuleType> =
        moshi.adapter(BrandModuleType::class.java, emptySet(), "brandModuleType")

    override fun fromJson(reader: JsonReader): BrandsModuleEntity {
        var items: List<BrandItemEntity>? = null
        var brandModuleType: BrandModuleType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, unlike an absent key, which is caught
                // only after the loop.
                0 ->
                    items = listOfBrandItemEntityAdapter.fromJson(reader)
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

        return BrandsModuleEntity(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        ).apply {
            // If brandModuleType was absent, the instance keeps the value it already holds.
            brandModuleType?.let { type ->
                this.brandModuleType = type
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: BrandsModuleEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("items")
        listOfBrandItemEntityAdapter.toJson(writer, value.items)
        writer.name("brandModuleType")
        brandModuleTypeAdapter.toJson(writer, value.brandModuleType)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BrandsModuleEntity").append(')')
    }
}
