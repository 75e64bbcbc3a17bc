/*
 * Converts SliderBannerEntity to and from a JSON object whose only known key is "sldBnr", which
 * holds a list of BannerItemEntity. The list adapter comes from Moshi for the parameterized type
 * List<BannerItemEntity>, so whatever adapter Moshi has for BannerItemEntity reads each element.
 * fromJson skips unknown keys and fails if "sldBnr" is null or absent. An empty array is accepted
 * as an empty list.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SliderBannerEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SliderBannerEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sldBnr")

    /**
     * Types.newParameterizedType keeps the element type, which the raw List class alone would
     * lose.
     */
    private val listOfBannerItemEntityAdapter: JsonAdapter<List<BannerItemEntity>> =
            moshi.adapter<List<BannerItemEntity>>(Types.newParameterizedType(List::class.java,
            BannerItemEntity::class.java), emptySet(), "sliderBanner")

    /**
     * 40 equals the length of "GeneratedJsonAdapter(SliderBannerEntity)": 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SliderBannerEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): SliderBannerEntity {
        var sliderBanner: List<BannerItemEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If the key repeats, the last list read wins.
                    sliderBanner = this.listOfBannerItemEntityAdapter.fromJson(reader)
                    if (sliderBanner == null) {
                        throw Util.unexpectedNull("sliderBanner", "sldBnr", reader)
                    }
                }
            }
        }
        reader.endObject()
        // This is reached with null only when "sldBnr" never appeared, so the error reports a
        // missing property rather than a null.
        return SliderBannerEntity(
                sliderBanner = sliderBanner ?: throw Util.missingProperty("sliderBanner",
                "sldBnr", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SliderBannerEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sldBnr")
        this.listOfBannerItemEntityAdapter.toJson(writer, value.sliderBanner)
        writer.endObject()
    }
}
