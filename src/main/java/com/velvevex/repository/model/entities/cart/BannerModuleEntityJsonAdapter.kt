/*
 * Converts a BannerModuleEntity to and from a JSON object with the keys tpDt, mdName and mdId,
 * handing each value to an adapter obtained from the Moshi instance. fromJson reads the keys in
 * any order into locals. It then builds the entity from typeData and copies mdName and mdId onto
 * it only when they were read. toJson writes all three keys in a fixed order.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerModuleEntityJsonAdapter(moshi: Moshi) : JsonAdapter<BannerModuleEntity>() {
    /**
     * The index order here must match the when branches in fromJson: tpDt is 0, mdName is 1 and
     * mdId is 2.
     */
    private val options = JsonReader.Options.of("tpDt", "mdName", "mdId")

    private val bannerEntityAdapter: JsonAdapter<BannerEntity> =
        moshi.adapter(BannerEntity::class.java, emptySet(), "typeData")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "mdName")

    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.java, emptySet(), "mdId")

    override fun toString(): String = "GeneratedJsonAdapter(BannerModuleEntity)"

    override fun fromJson(reader: JsonReader): BannerModuleEntity {
        var typeData: BannerEntity? = null
        var mdName: String? = null
        var mdId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, and an explicit JSON null is
                    // rejected rather than stored.
                    typeData = bannerEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeData", "tpDt", reader)
                }

                1 -> {
                    mdName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "mdName", "mdName", reader,
                        )
                }

                2 -> {
                    mdId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mdId", "mdId", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // tpDt is the only required key; if it never appeared, missingProperty is thrown after the
        // whole object has been consumed.
        return BannerModuleEntity(
            typeData = typeData ?: throw Util.missingProperty(
                "typeData", "tpDt",
                reader,
            ),
        ).apply {
            // An absent key leaves the property at the value the constructor already gave it, so a
            // partial object keeps those values.
            this.mdName = mdName ?: this.mdName
            this.mdId = mdId ?: this.mdId
        }
    }

    override fun toJson(writer: JsonWriter, value_: BannerModuleEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tpDt")
        bannerEntityAdapter.toJson(writer, value_.typeData)
        writer.name("mdName")
        stringAdapter.toJson(writer, value_.mdName)
        writer.name("mdId")
        intAdapter.toJson(writer, value_.mdId)
        writer.endObject()
    }
}
