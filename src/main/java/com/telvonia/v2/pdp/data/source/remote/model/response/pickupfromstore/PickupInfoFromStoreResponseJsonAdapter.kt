/*
 * Converts PickupInfoFromStoreResponse to and from a JSON object. fromJson gathers the three known
 * keys into locals and builds the object only after the closing brace, while toJson writes all
 * three names back in a fixed order. The name table and both nested adapters are built once per
 * Moshi instance and shared by both directions.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response.pickupfromstore

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PickupInfoFromStoreResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PickupInfoFromStoreResponse>() {
    /**
     * Positions here must match the when branches below: selectName returns the index of the
     * matched key, so reordering this list would route values into the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "estimatedDeliveryDateText",
        "infoTexts",
        "warningText",
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "estimatedDeliveryDateText")

    private val stringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "infoTexts")

    override fun fromJson(reader: JsonReader): PickupInfoFromStoreResponse {
        var estimatedDeliveryDateText: String? = null
        var infoTexts: List<String>? = null
        var warningText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, a repeated key overwrites the earlier value, and a key
            // missing from the input leaves its local null.
            when (reader.selectName(options)) {
                0 -> estimatedDeliveryDateText = stringAdapter.fromJson(reader)
                1 -> infoTexts = stringListAdapter.fromJson(reader)
                2 -> warningText = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys give -1, and skipping both the name and the value keeps the
                    // reader aligned, so {"warningText":"x","promo":[1,2]} yields only
                    // warningText.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PickupInfoFromStoreResponse(
            estimatedDeliveryDateText = estimatedDeliveryDateText,
            infoTexts = infoTexts,
            warningText = warningText,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PickupInfoFromStoreResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("estimatedDeliveryDateText")
        stringAdapter.toJson(writer, value_.estimatedDeliveryDateText)
        writer.name("infoTexts")
        stringListAdapter.toJson(writer, value_.infoTexts)
        writer.name("warningText")
        stringAdapter.toJson(writer, value_.warningText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PickupInfoFromStoreResponse)"
}
