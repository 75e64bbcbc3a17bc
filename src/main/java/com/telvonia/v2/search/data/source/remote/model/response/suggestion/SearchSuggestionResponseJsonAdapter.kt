/*
 * Converts a SearchSuggestionResponse to and from a JSON object with two list fields,
 * "suggestions" and "suggestionProducts". The constructor builds one Moshi adapter per list's
 * element type. This class only walks the object's keys and hands each value to the matching
 * adapter. Reading collects both lists in local variables and builds the response once the object
 * is closed. Writing always emits both keys in the same fixed order.
 */
package com.telvonia.v2.search.data.source.remote.model.response.suggestion

import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetProductContentResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchSuggestionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchSuggestionResponse>() {
    /**
     * The order of names here sets the index that selectName returns in fromJson: 0 for
     * "suggestions" and 1 for "suggestionProducts".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "suggestions",
        "suggestionProducts"
    )

    private val suggestionsAdapter: JsonAdapter<List<SearchSuggestionItemResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SearchSuggestionItemResponse::class.java
            ), emptySet(),
            "suggestions"
        )

    private val suggestionProductsAdapter: JsonAdapter<List<WidgetProductContentResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WidgetProductContentResponse::class.java
            ), emptySet(),
            "suggestionProducts"
        )

    override fun fromJson(reader: JsonReader): SearchSuggestionResponse? {
        // A key missing from the JSON leaves its variable null, so the response gets null for that
        // list. If a key appears twice, the later value overwrites the earlier one.
        var suggestions: List<SearchSuggestionItemResponse>? = null
        var suggestionProducts: List<WidgetProductContentResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> suggestions = suggestionsAdapter.fromJson(reader)
                1 -> suggestionProducts = suggestionProductsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchSuggestionResponse(
            suggestions,
            suggestionProducts
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchSuggestionResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // Both keys are written even when a list is null; what appears as that key's value is then
        // left to the nested list adapter.
        writer.name("suggestions")
        suggestionsAdapter.toJson(writer, value_.suggestions)
        writer.name("suggestionProducts")
        suggestionProductsAdapter.toJson(writer, value_.suggestionProducts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchSuggestionResponse)"
}
