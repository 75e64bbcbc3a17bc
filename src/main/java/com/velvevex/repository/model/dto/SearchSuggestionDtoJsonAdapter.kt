package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonReader

import i.l.a.j
import i.l.a.q
import i.l.a.s
import i.l.a.v.c

class SearchSuggestionDtoJsonAdapter(moshi: s): j<SearchSuggestionDto>() {

    /**
     * Each name's position here is the index the when below matches. Reordering the names without
     * renumbering the branches would swap the fields.
     */
    private val options: JsonReader.a = JsonReader.a.a("searchTerm", "storeId")
    private val stringAdapter: j<String> = moshi.a(String::class.java, emptySet(), "searchTerm")

    /**
     * 41 is 21 characters for the prefix, 19 for SearchSuggestionDto and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SearchSuggestionDto").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchSuggestionDto {
        reader.b()
        var searchTerm: String? = null
        var storeId: String? = null
        while (reader.r()) {
            // A repeated key overwrites the earlier value. A JSON null throws at once, which is a
            // separate error from an absent key.
            when (reader.a(options)) {
                -1 -> {
                    reader.B()
                    reader.C()
                }
                0 -> {
                    searchTerm = stringAdapter.fromJson(reader)
                        ?: throw c.b("searchTerm", "searchTerm", reader)
                }
                1 -> {
                    storeId = stringAdapter.fromJson(reader)
                        ?: throw c.b("storeId", "storeId", reader)
                }
            }
        }
        reader.q()
        return SearchSuggestionDto(
            searchTerm = searchTerm ?: throw c.a("searchTerm", "searchTerm", reader),
            storeId = storeId ?: throw c.a("storeId", "storeId", reader)
        )
    }

    override fun toJson(writer: q, value: SearchSuggestionDto?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.b()
        writer.b("searchTerm")
        stringAdapter.toJson(writer, value.searchTerm)
        writer.b("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.r()
    }
}
