/*
 * Converts SearchSuggestionEntity to and from a JSON object whose only known key is "ohres", and
 * passes the list of Result values to an adapter obtained from Moshi. Reading keeps that key's
 * value and skips every other key. Writing always emits the key and passes the list through even
 * when it is null.
 */
package com.velvevex.repository.model.entities.search2.suggestion

import com.squareup.moshi.JsonReader

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchSuggestionEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SearchSuggestionEntity>() {
    /**
     * Index 0 in selectName matches "ohres", the only name this adapter reads or writes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ohres")
    private val nullableListOfResultAdapter: JsonAdapter<List<Result>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Result::class.java), emptySet(), "results")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SearchSuggestionEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchSuggestionEntity {
        var results: List<Result>? = null
        reader.beginObject()
        // A repeated "ohres" key overwrites the earlier value, and if the key never appears,
        // results stays null.
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> results = nullableListOfResultAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchSuggestionEntity(
            results = results
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchSuggestionEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ohres")
        nullableListOfResultAdapter.toJson(writer, value.results)
        writer.endObject()
    }
}
