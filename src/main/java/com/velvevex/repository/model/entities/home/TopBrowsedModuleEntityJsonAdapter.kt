/*
 * Reads and writes TopBrowsedModuleEntity as a JSON object with a required "tpDt" object and an
 * optional "mdName" string; a nested TopBrowsedEntity adapter parses "tpDt". The constructor only
 * takes typeData, so mdName, which the class inherits from BaseModuleEntity, is set on the result
 * after construction. A flag tracks whether "mdName" was present, so a missing key keeps the
 * object's own value instead of forcing null. toJson writes "tpDt" before "mdName".
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopBrowsedModuleEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TopBrowsedModuleEntity>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("tpDt", "mdName")

    private val topBrowsedEntityAdapter: JsonAdapter<TopBrowsedEntity> =
            moshi.adapter(TopBrowsedEntity::class.java, emptySet(), "typeData")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "mdName")

    /**
     * Capacity 44: 21 prefix characters, 22 for the type name and 1 parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("TopBrowsedModuleEntity").append(')')
        /* Generic toString() for 'JsonClass' */
    }

    override fun fromJson(reader: JsonReader): TopBrowsedModuleEntity {
        var typeData: TopBrowsedEntity? = null
        var mdName: String? = null
        reader.beginObject()
        var mdName__isSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The nested adapter consumes the entire "tpDt" value; this branch rejects
                    // only a JSON null.
                    typeData = topBrowsedEntityAdapter.fromJson(reader)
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
        var result = TopBrowsedModuleEntity(
            typeData = typeData ?:
                    throw Util.missingProperty("typeData", "tpDt", reader)
        )
        // If "mdName" was absent, result.mdName is written back unchanged; otherwise the parsed
        // value, possibly null, replaces it.
        result.mdName = if (mdName__isSet) mdName else result.mdName
        return result
    }

    override fun toJson(writer: JsonWriter, value: TopBrowsedModuleEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tpDt")
        topBrowsedEntityAdapter.toJson(writer, value.typeData)
        writer.name("mdName")
        nullableStringAdapter.toJson(writer, value.mdName)
        writer.endObject()
    }
}
