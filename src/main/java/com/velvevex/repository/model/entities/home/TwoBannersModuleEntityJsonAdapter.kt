/*
 * Converts TwoBannersModuleEntity to and from a JSON object with keys tpDt and mdName. tpDt is
 * required and is parsed by Moshi's TwoBannersEntity adapter, while mdName is optional and
 * nullable. Because mdName is not a constructor parameter, fromJson builds the entity from
 * typeData alone and assigns mdName afterwards. toJson writes both keys, and mdName may be written
 * as null.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class TwoBannersModuleEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TwoBannersModuleEntity>() {

    val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("tpDt", "mdName")
    val twoBannersEntityAdapter: JsonAdapter<TwoBannersEntity> = moshi.adapter(TwoBannersEntity::class.java, emptySet(), "typeData")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "mdName")

    override fun toString(): String = "GeneratedJsonAdapter(" + "TwoBannersModuleEntity" + ')'

    @Throws(IOException::class)
    override fun fromJson(reader: com.squareup.moshi.JsonReader): TwoBannersModuleEntity {
        reader.beginObject()
        var typeData: TwoBannersEntity? = null
        var mdName: String? = null
        // Records whether the key appeared at all, because a null mdName alone cannot tell an
        // explicit JSON null from an absent key.
        var mdNameSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    typeData = twoBannersEntityAdapter.fromJson(reader)
                    if (typeData == null) {
                        throw Util.unexpectedNull("typeData", "tpDt", reader)
                    }
                }
                1 -> {
                    mdName = nullableStringAdapter.fromJson(reader)
                    mdNameSet = true
                }
            }
        }
        reader.endObject()
        if (typeData == null) {
            throw Util.missingProperty("typeData", "tpDt", reader)
        }
        return TwoBannersModuleEntity(typeData).also {
            // With "mdName": null the property becomes null. With the key absent, the instance
            // keeps the value it already held after construction.
            it.mdName = if (mdNameSet) mdName else it.mdName
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: TwoBannersModuleEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tpDt")
        twoBannersEntityAdapter.toJson(writer, value.typeData)
        writer.name("mdName")
        nullableStringAdapter.toJson(writer, value.mdName)
        writer.endObject()
    }
}
