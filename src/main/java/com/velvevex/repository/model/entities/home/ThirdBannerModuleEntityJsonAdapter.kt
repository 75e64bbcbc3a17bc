/*
 * Converts ThirdBannerModuleEntity to and from a JSON object with the keys "tpDt" and "mdName".
 * The tpDt value is handed to the ThirdBannerEntity adapter from the same Moshi instance, so the
 * nested sldBnr rules apply inside it. mdName is read and written as a nullable string. Reading
 * first builds the entity from tpDt and only then sets mdName on the result, because mdName is not
 * a constructor parameter.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for [ThirdBannerModuleEntity] type.
 */
class ThirdBannerModuleEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ThirdBannerModuleEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tpDt", "mdName")
    private val thirdBannerEntityAdapter: JsonAdapter<ThirdBannerEntity> =
        moshi.adapter(ThirdBannerEntity::class.java, emptySet(), "typeData")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "mdName")

    override fun fromJson(reader: JsonReader): ThirdBannerModuleEntity? {
        reader.beginObject()
        var _typeData: ThirdBannerEntity? = null
        var _mdName: String? = null
        // This flag separates an absent mdName from an explicit JSON null, since both cases leave
        // _mdName as null.
        var _mdNameSet: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _typeData = thirdBannerEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("typeData",
                "tpDt", reader)
                1 -> {
                    _mdName = nullableStringAdapter.fromJson(reader)
                    _mdNameSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val _result = ThirdBannerModuleEntity(_typeData ?: throw Util.missingProperty("typeData", "tpDt", reader))
        // Given {"tpDt":{...}}, mdName keeps the value it had after construction. Given
        // "mdName":null, it is overwritten with null.
        _result.mdName = if (_mdNameSet) _mdName else _result.mdName
        return _result
    }

    override fun toJson(writer: JsonWriter, value: ThirdBannerModuleEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tpDt")
        thirdBannerEntityAdapter.toJson(writer, value.typeData)
        writer.name("mdName")
        // The mdName name is always emitted. Whether a null value is written or dropped depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.mdName)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ThirdBannerModuleEntity").append(')')
    }
}
