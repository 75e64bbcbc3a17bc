/*
 * Maps CartDetailsEntity to and from a JSON object with an ohmodule list of cart modules and a sum
 * summary, both optional. fromJson never throws for a missing or null key; it leaves that field
 * null and skips unknown keys. How each list element is decoded depends on the adapter the Moshi
 * instance supplies for CartModuleEntity.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CartDetailsEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartDetailsEntity>() {
    private val options = JsonReader.Options.of("ohmodule", "sum")

    /**
     * Requested as the parameterized type List<CartModuleEntity>, so Moshi resolves a collection
     * adapter whose elements use the CartModuleEntity adapter.
     */
    private val nullableListOfCartModuleEntityAdapter =
        moshi.adapter<List<CartModuleEntity>>(
            Types.newParameterizedType(
                List::class.java,
                CartModuleEntity::class.java,
            ),
            emptySet(),
            "modules",
        )

    private val nullableSummaryEntityAdapter = moshi.adapter<SummaryEntity>(
        SummaryEntity::class.java,
        emptySet(),
        "summary",
    )

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CartDetailsEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): CartDetailsEntity {
        var modules: List<CartModuleEntity>? = null
        var summary: SummaryEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so an explicit null and an absent key both give a null
                // field. A repeated key keeps the last value.
                0 -> modules = nullableListOfCartModuleEntityAdapter.fromJson(reader)
                1 -> summary = nullableSummaryEntityAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartDetailsEntity(
            modules = modules,
            summary = summary,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartDetailsEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields are still passed to the adapters. Whether the key then appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("ohmodule")
        nullableListOfCartModuleEntityAdapter.toJson(writer, value_.modules)
        writer.name("sum")
        nullableSummaryEntityAdapter.toJson(writer, value_.summary)
        writer.endObject()
    }
}
