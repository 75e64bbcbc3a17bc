/*
 * Converts RecommendationModuleEntity to and from JSON, with the nested recommendation under tpDt
 * and the module name under mdName. The nested object is parsed by the RecommendationEntity
 * adapter, so its own ttl and prdLst rules apply inside tpDt. tpDt is mandatory. mdName is
 * assigned after construction because it is not a constructor parameter.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendationModuleEntityJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendationModuleEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("tpDt", "mdName")

    private val recommendationEntityAdapter: JsonAdapter<RecommendationEntity> =
        moshi.adapter(RecommendationEntity::class.java, emptySet(), "typeData")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "mdName")

    /**
     * 48 = 21 prefix characters + 26 for the class name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("RecommendationModuleEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): RecommendationModuleEntity {
        reader.beginObject()
        var typeData: RecommendationEntity? = null
        var mdName: String? = null
        // Set only when the mdName key is read, so an explicit null overwrites the instance's
        // mdName while a missing key keeps it.
        var mdNameSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    typeData = recommendationEntityAdapter.fromJson(reader)
                    if (typeData == null) throw Util.unexpectedNull("typeData", "tpDt", reader)
                }
                1 -> { mdName = nullableStringAdapter.fromJson(reader); mdNameSet = true }
            }
        }
        reader.endObject()

        // Covers the missing-key case; a tpDt that is present but null already threw inside the
        // loop.
        if (typeData == null) throw Util.missingProperty("typeData", "tpDt", reader)
        return RecommendationModuleEntity(typeData = typeData).apply {
            if (mdNameSet) this.mdName = mdName
        }
    }

    override fun toJson(writer: JsonWriter, value: RecommendationModuleEntity?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        with(writer) {
            beginObject()
            name("tpDt")
            recommendationEntityAdapter.toJson(this, value.typeData)
            name("mdName")
            nullableStringAdapter.toJson(this, value.mdName)
            endObject()
        }
    }
}
