package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonReader

import i.l.a.j
import i.l.a.q
import i.l.a.s
import i.l.a.v.c

class CategoryLandingDtoJsonAdapter(moshi: s) : j<CategoryLandingDto>() {

    /**
     * Indices 0 to 2 follow this order and must match the when branches.
     */
    private val options: JsonReader.a =
        JsonReader.a.a("storeId", "identifier", "catalogId")

    /**
     * All three fields are Strings, so this one adapter reads and writes each of them.
     */
    private val stringAdapter: j<String> = moshi.a(
        String::class.java, emptySet(),
        "storeId"
    )

    /**
     * Capacity 40 is 21 for the prefix, 18 for the name and 1 for the bracket.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CategoryLandingDto").append(')')
    }

    override fun fromJson(reader: JsonReader): CategoryLandingDto {
        var storeId: String? = null
        var identifier: String? = null
        var catalogId: String? = null

        reader.b()
        while (reader.r()) {
            when (reader.a(options)) {
                // A repeated key overwrites the earlier value, and an explicit null throws before
                // reading goes on.
                0 -> storeId = stringAdapter.fromJson(reader)
                    ?: throw c.b("storeId", "storeId", reader)
                1 -> identifier = stringAdapter.fromJson(reader)
                    ?: throw c.b("identifier", "identifier", reader)
                2 -> catalogId = stringAdapter.fromJson(reader)
                    ?: throw c.b("catalogId", "catalogId", reader)
                -1 -> {
                    reader.B()
                    reader.C()
                }
            }
        }
        reader.q()
        // Any key never seen still holds null here and throws.
        return CategoryLandingDto(
            storeId = storeId ?: throw c.a("storeId", "storeId", reader),
            identifier = identifier ?: throw c.a("identifier", "identifier", reader),
            catalogId = catalogId ?: throw c.a("catalogId", "catalogId", reader)
        )
    }

    override fun toJson(writer: q, value: CategoryLandingDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.b("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.b("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.b("catalogId")
        stringAdapter.toJson(writer, value.catalogId)
        writer.r()
    }
}
