/*
 * Converts BrandsEntity to and from a JSON object with two required list keys, "topBrands" and
 * "brands". One list adapter serves both fields because they share the type List<BrandEntity>.
 * fromJson collects each list while scanning keys in any order, then checks that both were present
 * once the object closes. toJson always writes topBrands first.
 */
package com.velvevex.repository.model.entities.brand

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BrandsEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrandsEntity>() {
    /**
     * Positions 0 and 1 here are the selectName results matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topBrands", "brands")

    private val listOfBrandEntityAdapter: JsonAdapter<List<BrandEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BrandEntity::class.java),
            emptySet(), "topBrands")

    override fun fromJson(reader: JsonReader): BrandsEntity {
        var topBrands: List<BrandEntity>? = null
        var brands: List<BrandEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> topBrands = listOfBrandEntityAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("topBrands", "topBrands", reader)
                // Empty JSON arrays are accepted and give empty lists; only a null or an absent
                // key fails.
                1 -> brands = listOfBrandEntityAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("brands", "brands", reader)
            }
        }
        reader.endObject()
        return BrandsEntity(
            topBrands = topBrands ?: throw Util.missingProperty("topBrands", "topBrands", reader),
            brands = brands ?: throw Util.missingProperty("brands", "brands", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BrandsEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topBrands")
        listOfBrandEntityAdapter.toJson(writer, value_.topBrands)
        writer.name("brands")
        listOfBrandEntityAdapter.toJson(writer, value_.brands)
        writer.endObject()
    }

    /**
     * 34 is the exact length: 20 for "GeneratedJsonAdapter", 12 for "BrandsEntity" and 2 for the
     * parentheses.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BrandsEntity").append(')')
    }
}
