/*
 * Moshi adapter for TodaysOfferModuleEntity that passes the "tpDt" object to a nested
 * TodaysOfferEntity adapter and reads "mdName" as a nullable string. mdName is not a constructor
 * parameter but a property inherited from BaseModuleEntity. So fromJson first builds the object
 * from typeData, then assigns mdName afterwards, and only if the key was seen. typeData is
 * required, and a missing or null "tpDt" throws.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TodaysOfferModuleEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TodaysOfferModuleEntity>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("tpDt", "mdName")

    private val todaysOfferEntityAdapter: JsonAdapter<TodaysOfferEntity> =
            moshi.adapter(TodaysOfferEntity::class.java, emptySet(), "typeData")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "mdName")

    /**
     * Capacity 45 matches the output: 21 prefix characters, 23 for the type name and 1
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("TodaysOfferModuleEntity").append(')')
        /* Generic toString() for 'JsonClass' */
    }

    override fun fromJson(reader: JsonReader): TodaysOfferModuleEntity {
        var typeData: TodaysOfferEntity? = null
        var mdName: String? = null
        reader.beginObject()
        // Tells an absent "mdName" key apart from an explicit JSON null, since both leave the
        // local mdName as null.
        var mdName__isSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    typeData = todaysOfferEntityAdapter.fromJson(reader)
                    if (typeData == null) {
                        throw Util.unexpectedNull("typeData", "tpDt", reader)
                    }
                }
                1 -> {
                    mdName = nullableStringAdapter.fromJson(reader)
                    mdName__isSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result = TodaysOfferModuleEntity(
            typeData = typeData ?:
                    throw Util.missingProperty("typeData", "tpDt", reader)
        )
        // Example: {"tpDt":{...}} keeps the new object's default mdName, while
        // {"tpDt":{...},"mdName":null} sets it to null.
        result.mdName = if (mdName__isSet) mdName else result.mdName
        return result
    }

    override fun toJson(writer: JsonWriter, value: TodaysOfferModuleEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tpDt")
        todaysOfferEntityAdapter.toJson(writer, value.typeData)
        writer.name("mdName")
        nullableStringAdapter.toJson(writer, value.mdName)
        writer.endObject()
    }
}
