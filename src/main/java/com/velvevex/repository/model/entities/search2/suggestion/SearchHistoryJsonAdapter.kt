package com.velvevex.repository.model.entities.search2.suggestion

import com.squareup.moshi.JsonReader
import i.l.a.j
import i.l.a.q
import i.l.a.s
import i.l.a.v.c

/**
 * Reads and writes SearchHistory as a JSON object with the one key "searchText".
 */
class SearchHistoryJsonAdapter(moshi: s) : j<SearchHistory>() {
    val options: JsonReader.a = JsonReader.a.a("searchText")
    val stringAdapter: j<String> = moshi.a(String::class.java, emptySet<Annotation>(), "searchText")

    override fun toString(): String {
        // Capacity 35 is the exact length: 21 for the prefix, 13 for "SearchHistory" and 1 for the
        // parenthesis.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("SearchHistory").append(')') }
    }

    override fun fromJson(reader: JsonReader): SearchHistory {
        reader.b()
        var searchText: String? = null
        while (reader.r()) {
            when (reader.a(options)) {
                -1 -> {
                    reader.B()
                    reader.C()
                }
                0 -> {
                    searchText = stringAdapter.fromJson(reader)
                    // An explicit null is rejected at once.
                    if (searchText == null) {
                        throw c.b("searchText", "searchText", reader)
                    }
                }
            }
        }
        reader.q()
        // An absent key fails here, since there is no default.
        return SearchHistory(
                searchText = searchText ?: throw c.a("searchText", "searchText", reader)
        )
    }

    override fun toJson(writer: q, value: SearchHistory?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.b("searchText")
        stringAdapter.toJson(writer, value.searchText)
        writer.r()
    }
}
