/*
 * Converts BrandItemEntity to and from a JSON object with the keys "word", "brands" and
 * "isSelected", all required. fromJson walks the object once and sends each recognised key to a
 * typed adapter. It checks that every key is present only after endObject, so key order in the
 * input does not matter. The brands value goes to the adapter Moshi supplies for
 * List<BrandEntity>.
 */
package com.velvevex.repository.model.entities.brand

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BrandItemEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrandItemEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("word", "brands", "isSelected")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "word")

    /**
     * Built from a parameterized List<BrandEntity> type, so Moshi resolves an adapter for a list
     * of BrandEntity rather than for the raw List class.
     */
    private val listOfBrandEntityAdapter: JsonAdapter<List<BrandEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BrandEntity::class.java),
            emptySet(), "brands")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isSelected")

    override fun fromJson(reader: JsonReader): BrandItemEntity {
        var word: String? = null
        var brands: List<BrandEntity>? = null
        // A boxed Boolean? lets null mean "not seen yet", so a JSON false still counts as present.
        var isSelected: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> word = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("word", "word", reader)
                1 -> brands = listOfBrandEntityAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("brands", "brands", reader)
                // An explicit JSON null for isSelected is rejected here; a missing key is a
                // separate case and fails at construction below.
                2 -> isSelected = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isSelected", "isSelected", reader)
            }
        }
        reader.endObject()
        return BrandItemEntity(
            word = word ?: throw Util.missingProperty("word", "word", reader),
            brands = brands ?: throw Util.missingProperty("brands", "brands", reader),
            isSelected = isSelected ?: throw Util.missingProperty("isSelected", "isSelected",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BrandItemEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("word")
        stringAdapter.toJson(writer, value_.word)
        writer.name("brands")
        listOfBrandEntityAdapter.toJson(writer, value_.brands)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }

    /**
     * 37 is the exact result length: 20 characters for "GeneratedJsonAdapter", 15 for
     * "BrandItemEntity" and 2 for the parentheses.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BrandItemEntity").append(')')
    }
}
