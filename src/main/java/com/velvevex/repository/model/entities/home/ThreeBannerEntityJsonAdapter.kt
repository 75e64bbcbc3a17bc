/*
 * Converts ThreeBannerEntity to and from a JSON object with a single recognised key,
 * "threeBanners", whose value is a list of BannerItemEntity. Both directions hand the list to an
 * adapter resolved from the Moshi instance when this adapter is built. The JSON key matches the
 * Kotlin property name, so no renaming happens.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Adapter for [ThreeBannerEntity] type.
 */
class ThreeBannerEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ThreeBannerEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("threeBanners")
    private val listOfBannerItemEntityAdapter: JsonAdapter<List<BannerItemEntity>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BannerItemEntity::class.java
            ), emptySet(), "threeBanners"
        )

    override fun fromJson(reader: JsonReader): ThreeBannerEntity? {
        reader.beginObject()
        var _threeBanners: List<BannerItemEntity>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The property is a non-null list, so a JSON null for threeBanners throws
                // immediately instead of being stored. An empty array is accepted and yields an
                // empty list.
                0 -> _threeBanners = listOfBannerItemEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("threeBanners", "threeBanners", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Unknown keys were skipped as a name and value together, so the reader is at the closing
        // brace here.
        reader.endObject()
        val _result =
            ThreeBannerEntity(_threeBanners ?: throw Util.missingProperty("threeBanners", "threeBanners", reader))
        return _result
    }

    override fun toJson(writer: JsonWriter, value: ThreeBannerEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("threeBanners")
        listOfBannerItemEntityAdapter.toJson(writer, value.threeBanners)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ThreeBannerEntity").append(')')
    }
}
