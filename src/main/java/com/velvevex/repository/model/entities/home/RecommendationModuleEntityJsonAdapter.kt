package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonReader

import i.l.a.j
import i.l.a.q
import i.l.a.s
import i.l.a.v.c

class RecommendationModuleEntityJsonAdapter(moshi: s) : j<RecommendationModuleEntity>() {

    /**
     * Position in this list is the branch number: 0 is tpDt, 1 is mdName, and unknown keys give
     * -1.
     */
    private val options: JsonReader.a = JsonReader.a.a("tpDt", "mdName")

    private val recommendationEntityAdapter: j<RecommendationEntity> =
        moshi.a(RecommendationEntity::class.java, emptySet(), "typeData")

    private val nullableStringAdapter: j<String?> =
        moshi.a(String::class.java, emptySet(), "mdName")

    /**
     * 48 = 21 for "GeneratedJsonAdapter(", 26 for "RecommendationModuleEntity", 1 for ')'.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("RecommendationModuleEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): RecommendationModuleEntity {
        reader.b()
        var typeData: RecommendationEntity? = null
        var mdName: String? = null
        // Set only when mdName is read, so an absent key keeps the constructed value and an
        // explicit null replaces it.
        var mdNameSet = false

        while (reader.r()) {
            when (reader.a(options)) {
                -1 -> { reader.B(); reader.C() }
                0 -> {
                    typeData = recommendationEntityAdapter.fromJson(reader)
                    // A null tpDt is rejected as soon as it is read.
                    if (typeData == null) throw c.b("typeData", "tpDt", reader)
                }
                1 -> { mdName = nullableStringAdapter.fromJson(reader); mdNameSet = true }
            }
        }
        reader.q()

        // A missing tpDt is rejected after the loop, once every key has been consumed.
        if (typeData == null) throw c.a("typeData", "tpDt", reader)
        return RecommendationModuleEntity(typeData = typeData).apply {
            if (mdNameSet) this.mdName = mdName
        }
    }

    override fun toJson(writer: q, value: RecommendationModuleEntity?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        with(writer) {
            b()
            b("tpDt")
            recommendationEntityAdapter.toJson(this, value.typeData)
            b("mdName")
            nullableStringAdapter.toJson(this, value.mdName)
            r()
        }
    }
}
