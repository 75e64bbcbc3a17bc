/*
 * Maps BrandModuleEntity to and from a JSON object with the single required key "brandModuleType",
 * whose value is handled by the adapter Moshi provides for BrandModuleType. fromJson always
 * constructs the base BrandModuleEntity, never a subclass. toJson writes only brandModuleType, so
 * this adapter does not write the extra fields of a subclass instance such as BrandsModuleEntity.
 */
package com.velvevex.repository.model.entities.brand

import com.velvevex.repository.model.enums.BrandModuleType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BrandModuleEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrandModuleEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("brandModuleType")

    private val brandModuleTypeAdapter: JsonAdapter<BrandModuleType> =
        moshi.adapter(BrandModuleType::class.java, emptySet(), "brandModuleType")

    override fun fromJson(reader: JsonReader): BrandModuleEntity {
        var brandModuleType: BrandModuleType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null value is rejected at once; a missing key is caught only after the object
                // ends.
                0 -> brandModuleType = brandModuleTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("brandModuleType", "brandModuleType", reader)
            }
        }
        reader.endObject()
        return BrandModuleEntity(
            brandModuleType = brandModuleType ?: throw Util.missingProperty("brandModuleType",
                "brandModuleType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BrandModuleEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brandModuleType")
        brandModuleTypeAdapter.toJson(writer, value_.brandModuleType)
        writer.endObject()
    }

    /**
     * 39 equals 20 for "GeneratedJsonAdapter", 17 for "BrandModuleEntity" and 2 for the
     * parentheses.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BrandModuleEntity").append(')')
    }
}
