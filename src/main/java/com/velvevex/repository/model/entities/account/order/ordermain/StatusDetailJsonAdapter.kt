/*
 * Converts StatusDetail to and from a JSON object for Moshi. fromJson matches each name to an
 * index through options and reads the double and the two nullable strings with adapters taken from
 * the Moshi instance at construction. It skips unknown names and builds the object only after the
 * closing brace. toJson writes all three names in a fixed order and hands null strings to the
 * nullable string adapter.
 */
package com.velvevex.repository.model.entities.account.order.ordermain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatusDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StatusDetail>() {
    /**
     * Each name's position here is the index that selectName returns. It must match the when
     * branches in fromJson: 0 is the percentage, and 1 and 2 are the strings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusBarPercentage",
        "statusDescription", "statusInfoForColour")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(),
        "statusBarPercentage")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "statusDescription")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("StatusDetail").append(')') }

    override fun fromJson(reader: JsonReader): StatusDetail {
        // This stays nullable so that a missing key can be told apart from a present 0.0.
        var statusBarPercentage: Double? = null
        var statusDescription: String? = null
        var statusInfoForColour: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    statusBarPercentage = doubleAdapter.fromJson(reader)
                    // An explicit JSON null for the required double is rejected here, before the
                    // missing-property check runs.
                    if (statusBarPercentage == null) {
                        throw Util.unexpectedNull("statusBarPercentage", "statusBarPercentage", reader)
                    }
                }
                1 -> statusDescription = nullableStringAdapter.fromJson(reader)
                2 -> statusInfoForColour = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, the value is still null and missingProperty is thrown. For
        // example, {"statusDescription":"x"} fails, while absent strings simply stay null.
        return StatusDetail(
            statusBarPercentage = statusBarPercentage ?: throw Util.missingProperty("statusBarPercentage", "statusBarPercentage", reader),
            statusDescription = statusDescription,
            statusInfoForColour = statusInfoForColour
        )
    }

    override fun toJson(writer: JsonWriter, value_: StatusDetail?) {
        // Only non-null objects are written, so callers needing null output must use a nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusBarPercentage")
        doubleAdapter.toJson(writer, value_.statusBarPercentage)
        writer.name("statusDescription")
        nullableStringAdapter.toJson(writer, value_.statusDescription)
        writer.name("statusInfoForColour")
        nullableStringAdapter.toJson(writer, value_.statusInfoForColour)
        writer.endObject()
    }
}
