/*
 * Converts PromotionModuleEntity to and from JSON. Besides the constructor property typeData (key
 * tpDt), it reads and writes mdName and mdId, which are not constructor parameters. fromJson
 * collects all three into local variables, constructs the entity with typeData alone, then assigns
 * the other two onto the new instance. toJson writes all three keys in a fixed order.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromotionModuleEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionModuleEntity>() {
    /**
     * The index order tpDt=0, mdName=1, mdId=2 must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tpDt",
        "mdName",
        "mdId"
    )

    /**
     * A nested object: reading goes through whatever adapter Moshi resolves for PromotionEntity,
     * which enforces that type's own required fields.
     */
    private val promotionEntityAdapter: JsonAdapter<PromotionEntity> =
        moshi.adapter<PromotionEntity>(
            PromotionEntity::class.java,
            emptySet(),
            "typeData"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "mdName"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "mdId"
    )

    /**
     * Capacity 43 is the exact result length: 21 characters for the prefix with its parenthesis,
     * 21 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("PromotionModuleEntity")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PromotionModuleEntity {
        reader.beginObject()
        var typeData: PromotionEntity? = null
        var mdName: String? = null
        var mdId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    typeData = promotionEntityAdapter.fromJson(reader)
                    // Any of the three keys that is present must not hold JSON null; each failure
                    // throws unexpectedNull naming the property and its key.
                    if (typeData == null) {
                        throw Util.unexpectedNull(
                            "typeData",
                            "tpDt",
                            reader
                        )
                    }
                }
                1 -> {
                    mdName = stringAdapter.fromJson(reader)
                    if (mdName == null) {
                        throw Util.unexpectedNull(
                            "mdName",
                            "mdName",
                            reader
                        )
                    }
                }
                2 -> {
                    mdId = intAdapter.fromJson(reader)
                    if (mdId == null) {
                        throw Util.unexpectedNull(
                            "mdId",
                            "mdId",
                            reader
                        )
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only a missing tpDt is fatal; a missing mdName or mdId just leaves its local variable
        // null.
        return PromotionModuleEntity(
            typeData = typeData ?: throw Util.missingProperty(
                "typeData",
                "tpDt",
                reader
            )
        ).apply {
            // When a key was absent, the elvis keeps whatever value the newly built instance
            // already holds instead of failing.
            this.mdName = mdName ?: this.mdName
            this.mdId = mdId ?: this.mdId
        }
    }

    override fun toJson(writer: JsonWriter, value_: PromotionModuleEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tpDt")
        promotionEntityAdapter.toJson(writer, value_.typeData)
        writer.name("mdName")
        stringAdapter.toJson(writer, value_.mdName)
        writer.name("mdId")
        intAdapter.toJson(writer, value_.mdId)
        writer.endObject()
    }
}
