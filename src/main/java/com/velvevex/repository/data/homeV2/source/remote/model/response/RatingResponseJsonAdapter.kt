/*
 * Converts RatingResponse to and from a JSON object with the keys average and count. Both fields
 * are optional: absent keys or JSON nulls become null, and unknown keys are skipped. Boxed-type
 * adapters are requested so that null can pass through in both directions, and toJson always
 * writes both keys.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RatingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RatingResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("average",
        "count")

    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
        "average")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "count")

    override fun fromJson(reader: JsonReader): RatingResponse {
        var average: Float? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> average = floatAdapter.fromJson(reader)
                // If count appears twice, the last value wins. There is no required-field check,
                // so an empty object yields RatingResponse(null, null).
                1 -> count = intAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RatingResponse(average, count)
    }

    override fun toJson(writer: JsonWriter, value: RatingResponse?) {
        // Only a null top-level value is rejected here; the fields inside may still be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("average")
        floatAdapter.toJson(writer, value.average)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(RatingResponse)"
}
