/*
 * Reads and writes AvailableOrderModuleEntity as a JSON object. Its tpDt key holds the nested
 * AvailableOrderEntity, and its mdName and mdId keys fill two properties that are set after
 * construction. fromJson requires tpDt, builds the object from it, then assigns mdName and mdId
 * only when they were present. toJson always emits all three keys in the same order.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvailableOrderModuleEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<AvailableOrderModuleEntity>() {
    private val options = JsonReader.Options.of("tpDt", "mdName", "mdId")

    private val availableOrderEntityAdapter =
        moshi.adapter<AvailableOrderEntity>(AvailableOrderEntity::class.java, emptySet(), "typeData")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "mdName",
    )

    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType,
        emptySet(),
        "mdId",
    )

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AvailableOrderModuleEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): AvailableOrderModuleEntity {
        var tpDt: AvailableOrderEntity? = null
        var mdName: String? = null
        var mdId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null on any of the three keys throws unexpectedNull. The error names
                // both the Kotlin property and the JSON key.
                0 -> tpDt = availableOrderEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("typeData", "tpDt", reader)

                1 -> mdName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mdName", "mdName", reader)

                2 -> mdId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mdId", "mdId", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only typeData goes through the constructor. A missing tpDt throws missingProperty, but
        // only after the whole object has been consumed.
        val result = AvailableOrderModuleEntity(
            typeData = tpDt
                ?: throw Util.missingProperty("typeData", "tpDt", reader),
        )
        // An absent mdName or mdId keeps whatever value the new object already holds, so the
        // result then depends on how the type initialises those properties.
        result.also {
            it.mdName = mdName ?: it.mdName
            it.mdId = mdId ?: it.mdId
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: AvailableOrderModuleEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tpDt")
        availableOrderEntityAdapter.toJson(writer, value_.typeData)
        writer.name("mdName")
        stringAdapter.toJson(writer, value_.mdName)
        writer.name("mdId")
        intAdapter.toJson(writer, value_.mdId)
        writer.endObject()
    }
}
