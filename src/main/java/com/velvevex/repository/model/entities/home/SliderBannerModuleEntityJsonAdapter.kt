/*
 * Reads and writes SliderBannerModuleEntity as a JSON object with "tpDt" and "mdName". The nested
 * slider object goes through Moshi's SliderBannerEntity adapter, and the name goes through a
 * nullable String adapter. fromJson requires "tpDt" and copies "mdName" onto the built entity only
 * when the key was present, so an absent key leaves the entity's own value. toJson always writes
 * both keys, with "tpDt" first.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SliderBannerModuleEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SliderBannerModuleEntity>() {
    /**
     * Indices follow this order: "tpDt" maps to 0 and "mdName" to 1, while unmatched names give
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tpDt", "mdName")

    private val sliderBannerEntityAdapter: JsonAdapter<SliderBannerEntity> =
            moshi.adapter<SliderBannerEntity>(SliderBannerEntity::class.java, emptySet(),
            "typeData")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "mdName")

    /**
     * 46 is the length of "GeneratedJsonAdapter(SliderBannerModuleEntity)": 21 + 24 + 1.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SliderBannerModuleEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): SliderBannerModuleEntity {
        var typeData0: SliderBannerEntity? = null
        var mdName0: String? = null
        // Presence is tracked separately because a null mdName0 cannot tell an absent key from an
        // explicit null.
        var mdNameSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    typeData0 = this.sliderBannerEntityAdapter.fromJson(reader)
                    // A "tpDt": null value is rejected immediately, before the rest of the object
                    // is read.
                    if (typeData0 == null) {
                        throw Util.unexpectedNull("typeData", "tpDt", reader)
                    }
                }
                1 -> {
                    mdName0 = this.nullableStringAdapter.fromJson(reader)
                    mdNameSet = true
                }
            }
        }
        reader.endObject()
        return SliderBannerModuleEntity(
                typeData = typeData0 ?: throw Util.missingProperty("typeData", "tpDt", reader)
        ).apply {
            // A name present in the JSON, even null, replaces the default one
            this.mdName = if (mdNameSet) mdName0 else this.mdName
        }
    }

    /**
     * Throws instead of emitting null, so the adapter must be wrapped with nullSafe to allow null
     * values.
     */
    override fun toJson(writer: JsonWriter, value: SliderBannerModuleEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tpDt")
        this.sliderBannerEntityAdapter.toJson(writer, value.typeData)
        writer.name("mdName")
        this.nullableStringAdapter.toJson(writer, value.mdName)
        writer.endObject()
    }
}
