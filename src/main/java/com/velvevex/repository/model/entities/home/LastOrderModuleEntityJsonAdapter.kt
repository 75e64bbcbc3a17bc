package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonReader

import i.l.a.j
import i.l.a.q
import i.l.a.s
import i.l.a.v.c

class LastOrderModuleEntityJsonAdapter(moshi: s) : j<LastOrderModuleEntity>() {

    /**
     * Position in this list is the branch number in fromJson: 0 is tpDt, 1 is mdName, and any
     * other key gives -1.
     */
    private val options: JsonReader.a = JsonReader.a.a("tpDt", "mdName")

    private val lastOrderEntityAdapter: j<LastOrderEntity> =
        moshi.a(LastOrderEntity::class.java, emptySet(), "typeData")

    private val nullableStringAdapter: j<String?> =
        moshi.a(String::class.java, emptySet(), "mdName")

    /**
     * Capacity 43 is the exact output length: 21 for "GeneratedJsonAdapter(", 21 for
     * "LastOrderModuleEntity", 1 for ')'.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("LastOrderModuleEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): LastOrderModuleEntity {
        reader.b()
        var typeData: LastOrderEntity? = null
        var mdName: String? = null
        // Set only when mdName is read, so an absent key keeps the constructed value while an
        // explicit null replaces it.
        var mdNameSet = false

        while (reader.r()) {
            when (reader.a(options)) {
                -1 -> { reader.B(); reader.C() }
                0 -> {
                    typeData = lastOrderEntityAdapter.fromJson(reader)
                    // A null tpDt is rejected as soon as it is read.
                    if (typeData == null) throw c.b("typeData", "tpDt", reader)
                }
                1 -> { mdName = nullableStringAdapter.fromJson(reader); mdNameSet = true }
            }
        }
        reader.q()

        // A missing tpDt fails only after every key has been consumed.
        if (typeData == null) throw c.a("typeData", "tpDt", reader)
        return LastOrderModuleEntity(typeData = typeData).apply {
            if (mdNameSet) this.mdName = mdName
        }
    }

    override fun toJson(writer: q, value: LastOrderModuleEntity?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        with(writer) {
            b()
            b("tpDt")
            lastOrderEntityAdapter.toJson(this, value.typeData)
            b("mdName")
            nullableStringAdapter.toJson(this, value.mdName)
            r()
        }
    }
}
