/*
 * Converts WidgetProductTagResponse to and from a JSON object with Moshi, reading the keys
 * leftRate, productId and topRate in any order and writing them back in that order. Every property
 * is nullable and has no default, so the class constructor is always called directly.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WidgetProductTagResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WidgetProductTagResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "leftRate", "productId", "topRate"
    )
    /**
     * Shared by leftRate and topRate; the boxed Int lets a null or missing value stay null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "leftRate")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "productId")

    override fun toString(): String = "GeneratedJsonAdapter(WidgetProductTagResponse)"

    override fun fromJson(reader: JsonReader): WidgetProductTagResponse {
        return reader.run {
            var leftRate: Int? = null
            var productId: String? = null
            var topRate: Int? = null
            beginObject()
            while (hasNext()) {
                // Indexes follow the options order; an absent key leaves its local null, and a
                // repeated key overwrites the earlier value.
                when (selectName(options)) {
                    0 -> leftRate = nullableIntAdapter.fromJson(reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                    1 -> productId = nullableStringAdapter.fromJson(reader)
                    2 -> topRate = nullableIntAdapter.fromJson(reader)
                }
            }
            endObject()
            WidgetProductTagResponse(
                leftRate = leftRate,
                productId = productId,
                topRate = topRate
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WidgetProductTagResponse?) {
        // Nullable positions need this adapter wrapped with nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("leftRate")
            nullableIntAdapter.toJson(writer, value_.leftRate)
            name("productId")
            nullableStringAdapter.toJson(writer, value_.productId)
            name("topRate")
            nullableIntAdapter.toJson(writer, value_.topRate)
            endObject()
        }
    }
}
