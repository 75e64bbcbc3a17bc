/*
 * Converts SearchSuggestionDto to and from a JSON object with two required string keys, searchTerm
 * and storeId. One String adapter, taken from the Moshi instance at construction, reads and writes
 * both values. The options table fixes the indices that fromJson switches on.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchSuggestionDtoJsonAdapter(moshi: Moshi): JsonAdapter<SearchSuggestionDto>() {

    /**
     * selectName returns positions in this list, so searchTerm is 0 and storeId is 1; reordering
     * the names means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("searchTerm", "storeId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "searchTerm")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SearchSuggestionDto").append(')')
    }

    /**
     * Keys may arrive in any order. An unknown key is skipped, and a repeated key keeps its last
     * value. An explicit JSON null throws at once, while a key that never appears throws only
     * after the object is closed.
     */
    override fun fromJson(reader: JsonReader): SearchSuggestionDto {
        reader.beginObject()
        var searchTerm: String? = null
        var storeId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    searchTerm = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("searchTerm", "searchTerm", reader)
                }
                1 -> {
                    storeId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("storeId", "storeId", reader)
                }
            }
        }
        reader.endObject()
        return SearchSuggestionDto(
            searchTerm = searchTerm ?: throw Util.missingProperty("searchTerm", "searchTerm", reader),
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchSuggestionDto?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("searchTerm")
        stringAdapter.toJson(writer, value.searchTerm)
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.endObject()
    }
}
