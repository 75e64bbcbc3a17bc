/*
 * Reads and writes ShoppingBagModuleEntity as a JSON object with the short keys tpDt, mdName and
 * mdId, handing each value to a Moshi adapter resolved once in the constructor. fromJson requires
 * tpDt and passes it to the constructor, then sets mdName and mdId afterwards, while toJson always
 * writes all three keys.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShoppingBagModuleEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShoppingBagModuleEntity>() {
    /**
     * selectName returns a key's index in this list, so this order must match the when branches in
     * fromJson: 0 is tpDt, 1 is mdName and 2 is mdId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tpDt", "mdName", "mdId")

    private val shoppingBagEntityAdapter: JsonAdapter<ShoppingBagEntity> =
        moshi.adapter(
            ShoppingBagEntity::class.java, emptySet(), "typeData"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "mdName")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "mdId")

    override fun toString(): String {
        // 45 is the exact length: 21 characters for the prefix, 23 for the class name and 1 for
        // the closing parenthesis.
        return buildString(45) {
            append("GeneratedJsonAdapter(ShoppingBagModuleEntity)")
        }
    }

    override fun fromJson(reader: JsonReader): ShoppingBagModuleEntity? {
        reader.beginObject()
        var typeData: ShoppingBagEntity? = null
        var mdName: String? = null
        var mdId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their whole value, nested objects
                    // included, so extra fields never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws here at once, and a repeated key simply
                    // overwrites the earlier value.
                    typeData = shoppingBagEntityAdapter.fromJson(reader)
                    if (typeData == null) {
                        throw Util.unexpectedNull("typeData", "tpDt", reader)
                    }
                }

                1 -> {
                    mdName = stringAdapter.fromJson(reader)
                    if (mdName == null) {
                        throw Util.unexpectedNull("mdName", "mdName", reader)
                    }
                }

                2 -> {
                    mdId = intAdapter.fromJson(reader)
                    if (mdId == null) {
                        throw Util.unexpectedNull("mdId", "mdId", reader)
                    }
                }
            }
        }
        reader.endObject()
        // This check runs only after the object is fully read, so an absent tpDt is reported as a
        // missing property rather than an unexpected null.
        if (typeData == null) {
            throw Util.missingProperty("typeData", "tpDt", reader)
        }
        return ShoppingBagModuleEntity(typeData).apply {
            // When mdName or mdId was absent, its local stays null and the value the constructor
            // gave the property is kept.
            this.mdName = mdName ?: this.mdName
            this.mdId = mdId ?: this.mdId
        }
    }

    override fun toJson(writer: JsonWriter, value_: ShoppingBagModuleEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tpDt")
        shoppingBagEntityAdapter.toJson(writer, value_.typeData)
        writer.name("mdName")
        stringAdapter.toJson(writer, value_.mdName)
        writer.name("mdId")
        intAdapter.toJson(writer, value_.mdId)
        writer.endObject()
    }
}
