/*
 * Maps AdditionalProductModuleEntity to and from a JSON object with the keys
 * additionalProductEntity, mdId and mdName. Only additionalProductEntity is a constructor argument
 * and is required; mdId and mdName are assigned onto the instance after it is built. Each value is
 * read and written through an adapter obtained from Moshi at construction.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdditionalProductModuleEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionalProductModuleEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("additionalProductEntity", "mdId", "mdName")

    private val additionalProductEntityAdapter: JsonAdapter<AdditionalProductEntity> = moshi.adapter(AdditionalProductEntity::class.java, setOf(), "additionalProductEntity")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "mdId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "mdName")

    override fun fromJson(reader: JsonReader): AdditionalProductModuleEntity {
        var additionalProductEntity: AdditionalProductEntity? = null
        var mdId: Int? = null
        var mdName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null under any of the three keys throws, even for mdId and mdName,
                // which may be absent.
                0 -> additionalProductEntity = (additionalProductEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("additionalProductEntity", "additionalProductEntity", reader))
                1 -> mdId = (intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mdId", "mdId", reader))
                2 -> mdName = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mdName", "mdName", reader))
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing additionalProductEntity throws here; a missing mdId or mdName leaves that
        // property at the value the new instance already holds.
        return AdditionalProductModuleEntity(additionalProductEntity ?: throw Util.missingProperty("additionalProductEntity", "additionalProductEntity", reader)).apply {
            this.mdId = mdId ?: this.mdId
            this.mdName = mdName ?: this.mdName
        }
    }

    override fun toJson(writer: JsonWriter, value: AdditionalProductModuleEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("additionalProductEntity")
        additionalProductEntityAdapter.toJson(writer, value.additionalProductEntity)
        writer.name("mdId")
        // All three keys are always written, so mdId and mdName appear in the output even when
        // they were absent from the input.
        intAdapter.toJson(writer, value.mdId)
        writer.name("mdName")
        stringAdapter.toJson(writer, value.mdName)
        writer.endObject()
    }

    /**
     * Capacity 51 is 21 prefix characters, 29 for the type name and one parenthesis.
     */
    override fun toString(): String = StringBuilder(51).apply {
        append("GeneratedJsonAdapter(").append("AdditionalProductModuleEntity").append(')')
    }.toString()
}
