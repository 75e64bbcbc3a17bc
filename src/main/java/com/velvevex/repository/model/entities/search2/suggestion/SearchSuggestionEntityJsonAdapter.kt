package com.velvevex.repository.model.entities.search2.suggestion

import com.squareup.moshi.JsonReader

import i.a.n.a
import i.l.a.j
import i.l.a.q
import i.l.a.s

class SearchSuggestionEntityJsonAdapter(moshi: s) : j<SearchSuggestionEntity>() {
    private val options: JsonReader.a = JsonReader.a.a("ohres")
    private val nullableListOfResultAdapter: j<List<Result>?> = moshi.a(a.a(List::class.java, Result::class.java), emptySet(), "results")

    /**
     * Capacity 44 is the exact length of the result: 21 for the prefix, 22 for the class name, 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SearchSuggestionEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchSuggestionEntity {
        var results: List<Result>? = null
        reader.b()
        loop@ while (reader.r()) {
            when (reader.a(options)) {
                // An absent key or a JSON null both leave results null; a repeated key keeps its
                // last value.
                0 -> results = nullableListOfResultAdapter.fromJson(reader)
                -1 -> {
                    reader.B()
                    reader.C()
                }
            }
        }
        reader.q()
        return SearchSuggestionEntity(
            results = results
        )
    }

    override fun toJson(writer: q, value: SearchSuggestionEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        // Same key string as options, so the output reads back through fromJson.
        writer.b("ohres")
        nullableListOfResultAdapter.toJson(writer, value.results)
        writer.r()
    }
}
