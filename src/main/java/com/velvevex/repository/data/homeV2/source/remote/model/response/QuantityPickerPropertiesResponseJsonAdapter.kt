/*
 * Reads and writes QuantityPickerPropertiesResponse as a JSON object with the keys
 * defaultQuantity, incrementValue, maxQuantity, minimumQuantity and unit. fromJson matches each
 * key to its position in options, stores the value in a local variable and skips unknown keys. It
 * builds the response only after endObject, so each of the four integers must appear with a
 * non-null value, while unit may be missing. One Int adapter serves all four integer keys and a
 * second adapter handles the nested unit object. toJson writes the same five keys in a fixed
 * order.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuantityPickerPropertiesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<QuantityPickerPropertiesResponse>() {

    /**
     * The index of each name here is the case number in fromJson's when, so reordering this list
     * means renumbering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("defaultQuantity",
        "incrementValue", "maxQuantity", "minimumQuantity", "unit")

    private val defaultQuantityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "defaultQuantity")

    private val unitInfoAdapter: JsonAdapter<UnitInfoResponse> = moshi.adapter(UnitInfoResponse::class.java,
        emptySet(), "unitInfo")

    override fun fromJson(reader: JsonReader): QuantityPickerPropertiesResponse {
        var defaultQuantity: Int? = null
        var incrementValue: Int? = null
        var maxQuantity: Int? = null
        var minimumQuantity: Int? = null
        var unitInfo: UnitInfoResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If a key appears twice, the later value overwrites the earlier one. A JSON
                    // null throws here instead of being stored.
                    defaultQuantity = defaultQuantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultQuantity",
                        "defaultQuantity", reader)
                }
                1 -> {
                    incrementValue = defaultQuantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("incrementValue",
                        "incrementValue", reader)
                }
                2 -> {
                    maxQuantity = defaultQuantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxQuantity", "maxQuantity",
                        reader)
                }
                3 -> {
                    minimumQuantity = defaultQuantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minimumQuantity",
                        "minimumQuantity", reader)
                }
                // The JSON key is unit but the field is unitInfo. There is no null check, so a
                // null or missing unit leaves unitInfo null.
                4 -> unitInfo = unitInfoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required Int still null here was never present in the object, and the first missing
        // one in argument order throws.
        return QuantityPickerPropertiesResponse(defaultQuantity ?: throw Util.missingProperty("defaultQuantity", "defaultQuantity",
            reader), incrementValue ?: throw Util.missingProperty("incrementValue", "incrementValue", reader),
            maxQuantity ?: throw Util.missingProperty("maxQuantity", "maxQuantity", reader), minimumQuantity
            ?: throw Util.missingProperty("minimumQuantity", "minimumQuantity", reader), unitInfo)
    }

    override fun toJson(writer: JsonWriter, value: QuantityPickerPropertiesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("defaultQuantity")
        defaultQuantityAdapter.toJson(writer, value.defaultQuantity)
        writer.name("incrementValue")
        defaultQuantityAdapter.toJson(writer, value.incrementValue)
        writer.name("maxQuantity")
        defaultQuantityAdapter.toJson(writer, value.maxQuantity)
        writer.name("minimumQuantity")
        defaultQuantityAdapter.toJson(writer, value.minimumQuantity)
        writer.name("unit")
        unitInfoAdapter.toJson(writer, value.unitInfo)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(QuantityPickerPropertiesResponse)"
}
