/*
 * Converts CargoTrackingDto to and from a JSON object with two required string keys, consignment
 * and orderId. fromJson matches each key against the options table, reads matched values through
 * one shared String adapter and skips any other key along with its value. Both fields must be
 * present and non-null or it throws. toJson writes both keys in a fixed order and rejects a null
 * DTO, so nullable use needs nullSafe().
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CargoTrackingDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CargoTrackingDto>() {

    /**
     * Key order here fixes the indices selectName returns: consignment is 0, orderId is 1, and any
     * unmatched name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("consignment", "orderId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "consignment")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CargoTrackingDto").append(')')
    }

    override fun fromJson(reader: JsonReader): CargoTrackingDto? {
        var consignment: String? = null
        var orderId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    // The unknown name and its whole value, even a nested object or array, are
                    // consumed so the loop stays on the next key.
                    reader.skipValue()
                }

                0 -> consignment =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "consignment",
                            "consignment",
                            reader
                        )

                1 -> orderId =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "orderId",
                            "orderId",
                            reader
                        )
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, so a JSON null throws unexpectedNull inside the
        // loop, while a missing key throws missingProperty here.
        return CargoTrackingDto(
            consignment = consignment ?: throw Util.missingProperty(
                "consignment",
                "consignment",
                reader
            ),
            orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CargoTrackingDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consignment")
        stringAdapter.toJson(writer, value_.consignment)
        writer.name("orderId")
        stringAdapter.toJson(writer, value_.orderId)
        writer.endObject()
    }
}
