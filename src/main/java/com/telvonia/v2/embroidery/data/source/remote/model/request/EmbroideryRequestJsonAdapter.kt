/*
 * Reads and writes EmbroideryRequest as a JSON object with storeId and productId. A name-matching
 * loop fills nullable locals, and they are checked when the object is built, in the same way as
 * the render adapter.
 */
package com.telvonia.v2.embroidery.data.source.remote.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST")
class EmbroideryRequestJsonAdapter(moshi: Moshi
) : JsonAdapter<EmbroideryRequest>() {

    /**
     * Index 0 is storeId and index 1 is productId, which matches the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("storeId", "productId")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "storeId")

    override fun fromJson(reader: JsonReader): EmbroideryRequest {
        var storeId: String? = null
        var productId: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // For {"storeId":"s1","extra":1,"productId":"p9"}, selectName yields 0, then -1, then
            // 1; extra is skipped and the result is EmbroideryRequest("s1", "p9").
            when (reader.selectName(options)) {
                0 -> storeId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "storeId",
                        "storeId",
                        reader
                    )
                1 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "productId",
                    "productId",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skip calls are needed so that the reader is left at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws Util.missingProperty here, while a key that was present but null
        // has already failed in the loop.
        return EmbroideryRequest(
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value: EmbroideryRequest?) {

        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EmbroideryRequest)"

}
