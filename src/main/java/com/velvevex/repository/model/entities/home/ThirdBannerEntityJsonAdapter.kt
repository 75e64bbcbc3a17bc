/*
 * Converts ThirdBannerEntity to and from a JSON object whose only recognised key is "sldBnr",
 * which holds a list of BannerItemEntity. Both reading and writing pass the list to a list adapter
 * obtained once from the Moshi instance at construction. Each banner item is therefore handled by
 * whichever adapter that Moshi has for BannerItemEntity.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Adapter for [ThirdBannerEntity] type.
 */
class ThirdBannerEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ThirdBannerEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sldBnr")
    /**
     * The JSON key sldBnr feeds the thirdBanner property, and the last argument names that
     * property.
     */
    private val listOfBannerItemEntityAdapter: JsonAdapter<List<BannerItemEntity>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BannerItemEntity::class.java
            ), emptySet(), "thirdBanner"
        )

    override fun fromJson(reader: JsonReader): ThirdBannerEntity? {
        reader.beginObject()
        var _thirdBanner: List<BannerItemEntity>? = null
        while (reader.hasNext()) {
            // selectName returns 0 for sldBnr and -1 for any other key. If sldBnr appears twice,
            // the later list replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> _thirdBanner = listOfBannerItemEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "thirdBanner",
                        "sldBnr", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after the closing brace. An input such as {} with no sldBnr key
        // fails here with a missing-property error, and no entity is built.
        val _result = ThirdBannerEntity(_thirdBanner ?: throw Util.missingProperty("thirdBanner", "sldBnr", reader))
        return _result
    }

    override fun toJson(writer: JsonWriter, value: ThirdBannerEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sldBnr")
        listOfBannerItemEntityAdapter.toJson(writer, value.thirdBanner)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ThirdBannerEntity").append(')')
    }
}
