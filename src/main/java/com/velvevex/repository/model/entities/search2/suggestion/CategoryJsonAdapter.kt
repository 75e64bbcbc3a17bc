package com.velvevex.repository.model.entities.search2.suggestion

import com.squareup.moshi.JsonReader
import i.l.a.j
import i.l.a.q
import i.l.a.s
import i.l.a.v.c

class CategoryJsonAdapter(moshi: s) : j<Category>() {

    /**
     * Index 2 is tCat, whose property is topCategory, so error messages name both.
     */
    private val options: JsonReader.a = JsonReader.a.a("id", "name", "tCat")

    private val stringAdapter: j<String> = moshi.a(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Category").append(')')
    }

    override fun fromJson(reader: JsonReader): Category {
        reader.b()
        var id: String? = null
        var name: String? = null
        var topCategory: String? = null
        while (reader.r()) {
            when (reader.a(this.options)) {
                -1 -> {
                    reader.B()
                    reader.C()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw c.b("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw c.b("name", "name", reader)
                // A null for any field fails at once and names both the property and the JSON key.
                2 -> topCategory = stringAdapter.fromJson(reader) ?: throw c.b("topCategory", "tCat",
                    reader)
            }
        }
        reader.q()
        // Absent keys are checked in order, so only the first missing one is reported.
        return Category(
            id = id ?: throw c.a("id", "id", reader),
            name = name ?: throw c.a("name", "name", reader),
            topCategory = topCategory ?: throw c.a("topCategory", "tCat", reader)
        )
    }

    override fun toJson(writer: q, category: Category?) {
        if (category == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.b("id")
        stringAdapter.toJson(writer, category.id)
        writer.b("name")
        stringAdapter.toJson(writer, category.name)
        writer.b("tCat")
        stringAdapter.toJson(writer, category.topCategory)
        writer.r()
    }

}
