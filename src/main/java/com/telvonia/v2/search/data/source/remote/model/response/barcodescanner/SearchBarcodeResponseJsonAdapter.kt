/*
 * Maps SearchBarcodeResponse to and from JSON using the short keys iId and pId, with one nullable
 * String adapter shared by both fields. Unlike the request adapters, nothing is required: a
 * missing key or a JSON null leaves the field null, and unknown keys are skipped. toJson writes
 * both keys every time and hands null values to the string adapter.
 */
package com.telvonia.v2.search.data.source.remote.model.response.barcodescanner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "DEPRECATION")
class SearchBarcodeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchBarcodeResponse>() {

    /**
     * Indexes follow this order: iId gives 0 and pId gives 1, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("iId", "pId")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        setOf(), "itemId")

    override fun fromJson(reader: JsonReader): SearchBarcodeResponse {
        var itemId: String? = null
        var productId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so {"iId":null} and an absent iId both leave itemId
                // null.
                0 -> itemId = stringAdapter.fromJson(reader)
                1 -> productId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} parses to SearchBarcodeResponse(null, null) instead of failing.
        return SearchBarcodeResponse(
                itemId = itemId,
        productId = productId
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchBarcodeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iId")
        stringAdapter.toJson(writer, value_.itemId)
        writer.name("pId")
        stringAdapter.toJson(writer, value_.productId)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SearchBarcodeResponse").append(')')
    }
}
