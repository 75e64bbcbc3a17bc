package com.velvevex.repository.model.entities.listing

import com.squareup.moshi.JsonReader

import i.l.a.j
import i.l.a.q
import i.l.a.s

class AdditionalEntityJsonAdapter(moshi: s) : j<AdditionalEntity>() {

    private val options = JsonReader.a.a("name")

    private val nullableStringAdapter: j<String?> = moshi.a(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AdditionalEntity").append(')')
    }

    /**
     * Built directly, with no mask or reflection, because name is the only parameter. Any name
     * outside options falls into -1 and does not throw.
     */
    override fun fromJson(reader: JsonReader): AdditionalEntity {
        var name: String? = null
        reader.b()
        while (reader.r()) {
            when (reader.a(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.B()
                    reader.C()
                }
            }
        }
        reader.q()
        return AdditionalEntity(
                name = name
        )
    }

    /**
     * Writes the "name" key even when the value is null, passing null on to nullableStringAdapter.
     * This keeps the key fromJson reads.
     */
    override fun toJson(writer: q, entity: AdditionalEntity?) {
        if (entity == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.b("name")
        nullableStringAdapter.toJson(writer, entity.name)
        writer.r()
    }
}
