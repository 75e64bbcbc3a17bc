/*
 * Reads and writes SearchHistory as a JSON object with one required "searchText" string. fromJson
 * skips any other keys, keeps the last "searchText" seen and builds the entity after closing the
 * object. toJson emits that single key.
 */
package com.velvevex.repository.model.entities.search2.suggestion

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHistory>() {
    val options: JsonReader.Options = JsonReader.Options.of("searchText")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "searchText")

    override fun toString(): String {
        // Capacity 35 equals the length of "GeneratedJsonAdapter(SearchHistory)": 21 + 13 + 1.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("SearchHistory").append(')') }
    }

    override fun fromJson(reader: JsonReader): SearchHistory {
        reader.beginObject()
        var searchText: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    searchText = stringAdapter.fromJson(reader)
                    // A JSON null is rejected at once, naming the key; a key that never appears
                    // fails later, at construction.
                    if (searchText == null) {
                        throw Util.unexpectedNull("searchText", "searchText", reader)
                    }
                }
            }
        }
        reader.endObject()
        return SearchHistory(
                searchText = searchText ?: throw Util.missingProperty("searchText", "searchText", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchHistory?) {
        // Null input is refused rather than written; callers that need nulls wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("searchText")
        stringAdapter.toJson(writer, value.searchText)
        writer.endObject()
    }
}
