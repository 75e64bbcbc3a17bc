/*
 * Reads and writes SearchSuggestionRequest as a JSON object with the keys searchTerm and storeId,
 * through a single String adapter taken from the Moshi instance. Parsing collects each key into a
 * nullable local and skips unknown keys along with their values. It builds the object only after
 * the closing brace. Writing emits both keys in a fixed order.
 */
package com.telvonia.v2.search.data.source.remote.model.request.suggestion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class SearchSuggestionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchSuggestionRequest>() {

    /**
     * selectName maps searchTerm to 0 and storeId to 1 by their place in this list; other names
     * give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("searchTerm", "storeId")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        setOf(), "searchTerm")

    override fun fromJson(reader: JsonReader): SearchSuggestionRequest {
        var searchTerm: String? = null
        var storeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> searchTerm = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("searchTerm", "searchTerm", reader)
                1 -> storeId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("storeId", "storeId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Input such as {"searchTerm":"milk"} reaches this point with storeId still null, so
        // missingProperty is thrown for storeId after the object has been consumed.
        reader.endObject()
        return SearchSuggestionRequest(
                searchTerm = searchTerm ?: throw Util.missingProperty("searchTerm", "searchTerm", reader),
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchSuggestionRequest?) {
        // A top-level null is refused; callers that need nullable output must wrap this adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("searchTerm")
        stringAdapter.toJson(writer, value_.searchTerm)
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SearchSuggestionRequest").append(')')
    }
}
