/*
 * Converts between JSON and RateResponse with Moshi. fromJson reads numberOfComment and rate,
 * skips unknown keys, and leaves any missing key as null, so it never fails on absent fields and
 * always calls the constructor directly. toJson writes both keys through the same adapter.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RateResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "numberOfComment",
            "rate",
        )

    /**
     * One boxed Integer adapter serves both fields, so a JSON null decodes to null for either.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "numberOfComment",
        )

    override fun toString(): String = "GeneratedJsonAdapter(RateResponse)"

    override fun fromJson(reader: JsonReader): RateResponse {
        var numberOfComment: Int? = null
        var rate: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is numberOfComment and 1 is rate, following the options order.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> numberOfComment = integerAdapter.fromJson(reader)
                1 -> rate = integerAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RateResponse(
            numberOfComment = numberOfComment,
            rate = rate,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RateResponse?,
    ) {
        // Throws before anything is written, so the writer is left untouched.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("numberOfComment")
        integerAdapter.toJson(writer, value_.numberOfComment)
        writer.name("rate")
        integerAdapter.toJson(writer, value_.rate)
        writer.endObject()
    }
}
