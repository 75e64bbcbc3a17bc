package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonReader

import i.l.a.j
import i.l.a.q
import i.l.a.s
import i.l.a.v.c

class CategoriesDtoJsonAdapter(moshi: s) : j<CategoriesDto>() {

    /**
     * Index 0 here must match the 0 branch in fromJson.
     */
    private val options: JsonReader.a = JsonReader.a.a("storeId")

    private val stringAdapter: j<String> = moshi.a(
        String::class.java, emptySet(),
        "storeId"
    )

    /**
     * Capacity 35 is 21 for the prefix, 13 for the name and 1 for the bracket.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CategoriesDto").append(')')
    }

    override fun fromJson(reader: JsonReader): CategoriesDto {
        var storeId: String? = null

        reader.b()
        while (reader.r()) {
            when (reader.a(options)) {
                0 -> storeId = stringAdapter.fromJson(reader)
                    ?: throw c.b("storeId", "storeId", reader)
                -1 -> {
                    reader.B()
                    reader.C()
                }
            }
        }
        reader.q()
        // A missing storeId key fails here, while a null one already failed in the loop.
        return CategoriesDto(storeId = storeId ?: throw c.a("storeId", "storeId", reader))
    }

    override fun toJson(writer: q, value: CategoriesDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.b("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.r()
    }
}
