/*
 * Reads and writes SecondBannerModuleEntity as a JSON object with the keys "tpDt" and "mdName".
 * The nested banner goes to a SecondBannerEntity adapter taken from the Moshi instance, and the
 * name goes to a nullable String adapter. fromJson collects both values in locals and builds the
 * entity from the required "tpDt" value. It then applies "mdName" only if that key appeared.
 * toJson writes both keys in a fixed order.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SecondBannerModuleEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SecondBannerModuleEntity>() {
    /**
     * Key order fixes the indices that selectName returns: "tpDt" is 0, "mdName" is 1, and any
     * other name is -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tpDt",
            "mdName")

    private val secondBannerEntityAdapter: JsonAdapter<SecondBannerEntity> =
            moshi.adapter<SecondBannerEntity>(SecondBannerEntity::class.java, emptySet(),
            "typeData")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "mdName")

    /**
     * 46 is the exact length of "GeneratedJsonAdapter(SecondBannerModuleEntity)": 21 + 24 + 1.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SecondBannerModuleEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): SecondBannerModuleEntity {
        var typeData0: SecondBannerEntity? = null
        var mdName0: String? = null
        var mdNameSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    typeData0 = this.secondBannerEntityAdapter.fromJson(reader)
                    // An explicit JSON null for "tpDt" fails here at once, while a missing key
                    // fails only after the object ends.
                    if (typeData0 == null) {
                        throw Util.unexpectedNull("typeData", "tpDt", reader)
                    }
                }
                1 -> {
                    // There is no null check here, so a JSON null is a valid value and still
                    // counts as set.
                    mdName0 = this.nullableStringAdapter.fromJson(reader)
                    mdNameSet = true
                }
            }
        }
        reader.endObject()
        return SecondBannerModuleEntity(
                typeData = typeData0 ?: throw Util.missingProperty("typeData", "tpDt", reader)
        ).apply {
            // A name present in the JSON, even null, replaces the default one
            this.mdName = if (mdNameSet) mdName0 else this.mdName
        }
    }

    /**
     * Null values are rejected rather than written, so callers that need null output must wrap the
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: SecondBannerModuleEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tpDt")
        this.secondBannerEntityAdapter.toJson(writer, value.typeData)
        writer.name("mdName")
        this.nullableStringAdapter.toJson(writer, value.mdName)
        writer.endObject()
    }
}
