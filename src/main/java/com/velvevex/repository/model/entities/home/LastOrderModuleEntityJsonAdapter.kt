/*
 * Converts LastOrderModuleEntity to and from a JSON object with keys tpDt and mdName. The tpDt
 * value goes through a LastOrderEntity adapter and mdName through a nullable String adapter, both
 * taken from the same Moshi instance. fromJson requires tpDt, and it sets mdName only when that
 * key appeared.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LastOrderModuleEntityJsonAdapter(moshi: Moshi) : JsonAdapter<LastOrderModuleEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("tpDt", "mdName")

    private val lastOrderEntityAdapter: JsonAdapter<LastOrderEntity> =
        moshi.adapter(LastOrderEntity::class.java, emptySet(), "typeData")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "mdName")

    /**
     * Capacity 43 is the exact length of the result: 21 characters for the prefix, 21 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("LastOrderModuleEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): LastOrderModuleEntity {
        reader.beginObject()
        var typeData: LastOrderEntity? = null
        var mdName: String? = null
        // Tells an absent mdName key apart from an explicit null, so an absent key leaves the
        // instance's own mdName untouched.
        var mdNameSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    typeData = lastOrderEntityAdapter.fromJson(reader)
                    if (typeData == null) throw Util.unexpectedNull("typeData", "tpDt", reader)
                }
                1 -> { mdName = nullableStringAdapter.fromJson(reader); mdNameSet = true }
            }
        }
        reader.endObject()

        // An explicit null was already rejected inside the loop; this check catches an object that
        // has no tpDt key at all.
        if (typeData == null) throw Util.missingProperty("typeData", "tpDt", reader)
        return LastOrderModuleEntity(typeData = typeData).apply {
            if (mdNameSet) this.mdName = mdName
        }
    }

    override fun toJson(writer: JsonWriter, value: LastOrderModuleEntity?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        with(writer) {
            beginObject()
            name("tpDt")
            lastOrderEntityAdapter.toJson(this, value.typeData)
            name("mdName")
            nullableStringAdapter.toJson(this, value.mdName)
            endObject()
        }
    }
}
