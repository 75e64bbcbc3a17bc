/*
 * Converts PosForMarketRequest to and from a JSON object whose only known key is districtCode.
 * Reading walks the keys once, skips unknown ones, keeps the last districtCode seen, and builds
 * the request only after the object closes. Writing emits that one key, and a null or missing
 * districtCode fails the read.
 */
package com.velvevex.repository.data.deliverypreferenceselection.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PosForMarketRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PosForMarketRequest>() {
    /**
     * The prepared option list lets selectName return 0 for districtCode and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("districtCode")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "districtCode")

    override fun fromJson(reader: JsonReader): PosForMarketRequest {
        var districtCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    districtCode = stringAdapter.fromJson(reader)
                    // A JSON null is rejected at once, since the property is non-null.
                    if (districtCode == null) {
                        throw Util.unexpectedNull("districtCode", "districtCode", reader)
                    }
                }
                else -> {}
            }
        }
        reader.endObject()
        // Checked after endObject so that a key that never appeared is reported as missing rather
        // than as null.
        val finalDistrictCode: String = districtCode
            ?: throw Util.missingProperty("districtCode", "districtCode", reader)
        return PosForMarketRequest(
            districtCode = finalDistrictCode
        )
    }

    override fun toJson(writer: JsonWriter, value: PosForMarketRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("districtCode")
        stringAdapter.toJson(writer, value.districtCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PosForMarketRequest)"
}
