/*
 * Reads and writes TwoBannersEntity as a JSON object with one required key, sldBnr, whose array is
 * handed to a List<BannerItemEntity> adapter obtained from Moshi. fromJson skips every other key.
 * It fails at once on a null array, and on an absent one only after the object closes. toJson
 * writes the list back under the same key.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.io.IOException

class TwoBannersEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TwoBannersEntity>() {

    val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("sldBnr")
    /**
     * Built from a parameterized List type, so Moshi converts each element with the adapter it
     * resolves for BannerItemEntity.
     */
    val listOfBannerItemEntityAdapter: JsonAdapter<List<BannerItemEntity>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, BannerItemEntity::class.java),
            emptySet(),
            "sliderBanner")

    override fun toString(): String = "GeneratedJsonAdapter(" + "TwoBannersEntity" + ')'

    @Throws(IOException::class)
    override fun fromJson(reader: com.squareup.moshi.JsonReader): TwoBannersEntity {
        reader.beginObject()
        var sliderBanner: List<BannerItemEntity>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sliderBanner = listOfBannerItemEntityAdapter.fromJson(reader)
                    if (sliderBanner == null) {
                        throw Util.unexpectedNull("sliderBanner",
                                "sldBnr", reader)
                    }
                }
            }
        }
        reader.endObject()
        // An object such as {}, or one carrying only unknown keys, ends here with missingProperty
        // naming sldBnr.
        if (sliderBanner == null) {
            throw Util.missingProperty("sliderBanner", "sldBnr", reader)
        }
        return TwoBannersEntity(sliderBanner)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: TwoBannersEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sldBnr")
        this.listOfBannerItemEntityAdapter.toJson(writer, value.sliderBanner)
        writer.endObject()
    }
}
