package com.velvevex.repository.model.entities.search

import com.squareup.moshi.JsonReader
import i.l.a.j
import i.l.a.q
import i.l.a.s
import i.l.a.v.c

class SearchResultItemEntityJsonAdapter(moshi: s) : j<SearchResultItemEntity>() {

    /**
     * Key order fixes the branch indexes below: 0 is searchingItemName, 1 is categoryName.
     */
    private val options: JsonReader.a = JsonReader.a.a("searchingItemName", "categoryName")

    private val stringAdapter: j<String> = moshi.a(String::class.java, emptySet(), "actionUrl")

    /**
     * The capacity of 44 is the exact length of the result: 21 + 22 + 1 characters.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SearchResultItemEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchResultItemEntity {
        reader.b()
        var actionUrl: String? = null
        var id: String? = null
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.r()) {
            when (reader.a(this.options)) {
                -1 -> {
                    reader.B()
                    reader.C()
                }
                // An explicit JSON null fails here, while an absent key fails after the loop.
                0 -> actionUrl = stringAdapter.fromJson(reader) ?: throw c.b("actionUrl",
                    "searchingItemName", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw c.b("id", "categoryName", reader)
            }
        }
        reader.q()
        return SearchResultItemEntity(
            actionUrl = actionUrl ?: throw c.a("actionUrl", "searchingItemName", reader),
            id = id ?: throw c.a("id", "categoryName", reader)
        )
    }

    override fun toJson(writer: q, entity: SearchResultItemEntity?) {
        // Only non-null values can be written, as the message says.
        if (entity == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.b("searchingItemName")
        stringAdapter.toJson(writer, entity.actionUrl)
        writer.b("categoryName")
        stringAdapter.toJson(writer, entity.id)
        writer.r()
    }
}
