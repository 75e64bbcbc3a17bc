/*
 * Converts CategoryBrandEntity to and from JSON with Moshi, delegating each property to a nested
 * adapter obtained once at construction. fromJson walks the object's names by their index in
 * options, collects the values in local variables, then builds the entity. toJson writes both
 * properties in a fixed order.
 */
package com.velvevex.repository.model.entities.categories

import com.velvevex.repository.model.entities.brand.BrandEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryBrandEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryBrandEntity>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("ohBottomCategory", "ohBrand")

    private val categoriesEntityAdapter: JsonAdapter<CategoriesEntity> =
        moshi.adapter(CategoriesEntity::class.java, emptySet(), "ohBottomCategory")

    private val nullableListOfBrandEntityAdapter:
            JsonAdapter<List<BrandEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BrandEntity::class.java),
                emptySet(), "ohBrand")

    override fun fromJson(reader: JsonReader): CategoryBrandEntity {
        var _ohBottomCategory: CategoriesEntity? = null
        var _ohBrand: List<BrandEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the name in options (0 for ohBottomCategory, 1 for
            // ohBrand), or -1 when the name is not listed.
            when (reader.selectName(options)) {
                // An explicit JSON null for ohBottomCategory fails at once, without waiting for
                // the missing-property check below.
                0 ->
                    _ohBottomCategory = categoriesEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ohBottomCategory",
                                "ohBottomCategory", reader)
                1 -> _ohBrand = nullableListOfBrandEntityAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves _ohBottomCategory null and fails here, while an
        // absent ohBrand simply yields null.
        return CategoryBrandEntity(ohBottomCategory = _ohBottomCategory
                ?: throw Util.missingProperty("ohBottomCategory", "ohBottomCategory",
                        reader),
            ohBrand = _ohBrand)
    }

    override fun toJson(writer: JsonWriter, value: CategoryBrandEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ohBottomCategory")
        categoriesEntityAdapter.toJson(writer, value.ohBottomCategory)
        writer.name("ohBrand")
        nullableListOfBrandEntityAdapter.toJson(writer, value.ohBrand)
        writer.endObject()
    }

    /**
     * Capacity 41 is the exact length of the result: "GeneratedJsonAdapter(" is 21 characters,
     * "CategoryBrandEntity" is 19 and ")" is 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CategoryBrandEntity").append(')')
    }
}
