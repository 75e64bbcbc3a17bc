/*
 * Converts the market request between JSON and PointOfServicesForMarketRequest. fromJson reads
 * only districtCode and needs it present and non-null. toJson writes that single key back.
 */
package com.velvevex.repository.v2.pickupoperations.data.source.remote.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PointOfServicesForMarketRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PointOfServicesForMarketRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("districtCode")
    private val districtCodeAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "districtCode")

    override fun toString(): String {
        return "GeneratedJsonAdapter(PointOfServicesForMarketRequest)"
    }

    override fun fromJson(reader: JsonReader): PointOfServicesForMarketRequest {
        var districtCode: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown keys are skipped with their values. If districtCode repeats, the last value
            // wins. A JSON null throws at once.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> districtCode = districtCodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("districtCode", "districtCode", reader)
            }
        }

        // An object without districtCode, including {}, fails here with a missing-property error.
        reader.endObject()
        val districtCodeResult =
            districtCode ?: throw Util.missingProperty("districtCode", "districtCode", reader)

        return PointOfServicesForMarketRequest(districtCode = districtCodeResult)
    }

    /**
     * Writing a null request throws instead of emitting JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PointOfServicesForMarketRequest?) {
        with(
            value_ ?: throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        ) {
            writer.beginObject()
            writer.name("districtCode")
            districtCodeAdapter.toJson(writer, districtCode)
            writer.endObject()
        }
    }
}
