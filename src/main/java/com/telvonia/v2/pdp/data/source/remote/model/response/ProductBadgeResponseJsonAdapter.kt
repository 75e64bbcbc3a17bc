/*
 * Converts ProductBadgeResponse to and from a JSON object with the keys imageUrl, text and
 * deeplink. Every field is nullable and has no default, so no mask or reflection is needed. A key
 * that never appears leaves its local as null, and that null is passed straight to the
 * constructor. Keys outside the three are skipped. Writing always emits all three keys.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductBadgeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductBadgeResponse>() {
    /**
     * The indexes 0, 1 and 2 follow this key order and must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "text", "deeplink")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "imageUrl")

    override fun fromJson(reader: JsonReader): ProductBadgeResponse {
        var imageUrl: String? = null
        var text: String? = null
        var deeplink: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                // A repeated key overwrites the value read earlier.
                0 -> imageUrl = stringAdapter.fromJson(reader)
                1 -> text = stringAdapter.fromJson(reader)
                2 -> deeplink = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three arguments are passed on every read, including nulls for missing keys.
        return ProductBadgeResponse(
            imageUrl = imageUrl,
            text = text,
            deeplink = deeplink
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductBadgeResponse?) {
        // Writing null directly is refused, and callers must use nullSafe() instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value_.deeplink)
        writer.endObject()
    }

    /**
     * The argument 42 is only a capacity hint for the builder.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ProductBadgeResponse").append(')')
    }
}
