/*
 * Reads and writes a gift wrap cart module. The tpDt object goes through the GiftWrapEntity
 * adapter into the constructor, while mdName and mdId are set on the constructed object
 * afterwards. Unknown keys are skipped, and toJson always emits all three keys.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GiftWrapModuleEntityJsonAdapter(moshi: Moshi) :
    com.squareup.moshi.JsonAdapter<GiftWrapModuleEntity>() {
    /**
     * Index 0 is tpDt, 1 is mdName and 2 is mdId, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tpDt", "mdName",
        "mdId"
    )

    private val giftWrapEntityAdapter: JsonAdapter<GiftWrapEntity> = moshi.adapter(
        GiftWrapEntity::class.java,
        kotlin.collections.emptySet(), "typeData"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(), "mdName"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        kotlin.collections.emptySet(), "mdId"
    )

    public override fun fromJson(reader: JsonReader): GiftWrapModuleEntity? {
        var typeData: GiftWrapEntity? = null
        var mdName: String? = null
        var mdId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for any of the three keys throws here, even though mdName and
                // mdId may be left out entirely.
                0 -> typeData = giftWrapEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "typeData",
                    "tpDt", reader
                )
                1 -> mdName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mdName", "mdName",
                    reader
                )
                2 -> mdId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mdId", "mdId",
                    reader
                )
            }
        }
        reader.endObject()
        // tpDt is the only key whose absence throws. A missing mdName or mdId keeps the value the
        // new object already holds, so {"tpDt":{...},"mdId":3} sets mdId to 3 and leaves mdName
        // untouched.
        return GiftWrapModuleEntity(typeData ?: throw Util.missingProperty(
            "typeData", "tpDt",
            reader)).apply {
            this.mdName = mdName ?: this.mdName
            this.mdId = mdId ?: this.mdId
        }
    }

    public override fun toJson(writer: JsonWriter, value_: GiftWrapModuleEntity?) {
        // Null is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tpDt")
        giftWrapEntityAdapter.toJson(writer, value_.typeData)

        writer.name("mdName")
        stringAdapter.toJson(writer, value_.mdName)

        writer.name("mdId")
        intAdapter.toJson(writer, value_.mdId)
        writer.endObject()
    }

    public override fun toString(): String =
        ("GeneratedJsonAdapter(" + "GiftWrapModuleEntity" + ")")
}
