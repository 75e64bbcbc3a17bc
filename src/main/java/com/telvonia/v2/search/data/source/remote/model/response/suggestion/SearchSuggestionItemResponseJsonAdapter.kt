/*
 * Converts SearchSuggestionItemResponse to and from a JSON object with three string keys. fromJson
 * fills a local for each recognised key and skips the others. Because the class declares no
 * defaults, it always calls the constructor directly, and a missing key becomes null. toJson
 * writes the same three keys in fixed order through a single shared string adapter.
 */
package com.telvonia.v2.search.data.source.remote.model.response.suggestion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchSuggestionItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchSuggestionItemResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "deeplink", "suggestionTypeText")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): SearchSuggestionItemResponse {
        reader.beginObject()
        var name: String? = null
        var deeplink: String? = null
        var suggestionTypeText: String? = null
        while (reader.hasNext()) {
            // Indices 0 to 2 follow the order in options, and -1 covers any other key.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key occurs twice, the later value wins.
                0 -> name = this.stringAdapter.fromJson(reader)
                1 -> deeplink = this.stringAdapter.fromJson(reader)
                2 -> suggestionTypeText = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No mask is needed because every parameter is required yet nullable, so absent keys
        // simply pass null.
        return SearchSuggestionItemResponse(
            name = name,
            deeplink = deeplink,
            suggestionTypeText = suggestionTypeText,
        )
    }

    /**
     * Passing null throws, as with the other adapters here.
     */
    override fun toJson(writer: JsonWriter, value_: SearchSuggestionItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("deeplink")
        this.stringAdapter.toJson(writer, value_.deeplink)
        writer.name("suggestionTypeText")
        this.stringAdapter.toJson(writer, value_.suggestionTypeText)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("SearchSuggestionItemResponse")
            append(')')
        }
}
