/*
 * Converts PreviouslyViewedProductsByIdsRequest to and from a JSON object with the keys productIds
 * and storeId, using one String adapter for both fields. fromJson reads the keys in any order and
 * skips unknown ones. It rejects an explicit null for either key, and fails after the object
 * closes if either key never appeared. toJson writes both keys in a fixed order and refuses a null
 * value.
 */
package com.telvonia.v2.search.data.source.remote.model.request.suggestion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class PreviouslyViewedProductsByIdsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreviouslyViewedProductsByIdsRequest>() {

    /**
     * The order of this list fixes the indexes that selectName returns: 0 for productIds, 1 for
     * storeId and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productIds", "storeId")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        setOf(), "productIds")

    override fun fromJson(reader: JsonReader): PreviouslyViewedProductsByIdsRequest {
        var productIds: String? = null
        var storeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails right here, while a missing key fails only after endObject.
                0 -> productIds = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("productIds", "productIds", reader)
                1 -> storeId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("storeId", "storeId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, each later value overwrites the earlier one in the local, so the last
        // value wins.
        return PreviouslyViewedProductsByIdsRequest(
                productIds = productIds ?: throw Util.missingProperty("productIds", "productIds", reader),
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreviouslyViewedProductsByIdsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productIds")
        stringAdapter.toJson(writer, value_.productIds)
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.endObject()
    }

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("PreviouslyViewedProductsByIdsRequest").append(')')
    }
}
