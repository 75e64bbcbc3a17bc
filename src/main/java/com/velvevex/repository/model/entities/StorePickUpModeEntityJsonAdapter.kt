/*
 * Converts StorePickUpModeEntity to and from JSON with the keys isStorePickUpActive and store.
 * fromJson reads keys in any order and skips unknown ones. It requires a non-null
 * isStorePickUpActive, while store may be null or absent, and both cases give null. toJson always
 * writes both keys and writes null for a missing store.
 */
package com.velvevex.repository.model.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StorePickUpModeEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StorePickUpModeEntity>() {

    /**
     * Indexes 0 and 1 here are the case numbers of the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isStorePickUpActive",
        "store"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isStorePickUpActive")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "store")

    /**
     * Capacity 43 is 21 for "GeneratedJsonAdapter(", 21 for "StorePickUpModeEntity" and 1 for ")".
     */
    override fun toString(): String = buildString(capacity = 43) {
        append("GeneratedJsonAdapter(").append("StorePickUpModeEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): StorePickUpModeEntity {
        reader.beginObject()
        var isStorePickUpActive: Boolean? = null
        var store: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws unexpectedNull, while an absent key throws missingProperty
                // later.
                0 -> isStorePickUpActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isStorePickUpActive", "isStorePickUpActive", reader)
                // A JSON null and an absent key both leave store null, so the two cannot be told
                // apart once read.
                1 -> store = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // store has no default in the constructor, so the plain constructor is always used and no
        // bitmask is needed.
        return StorePickUpModeEntity(
            isStorePickUpActive = isStorePickUpActive ?: throw Util.missingProperty("isStorePickUpActive", "isStorePickUpActive", reader),
            store = store
        )
    }

    override fun toJson(writer: JsonWriter, value_: StorePickUpModeEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isStorePickUpActive")
        booleanAdapter.toJson(writer, value_.isStorePickUpActive)
        writer.name("store")
        nullableStringAdapter.toJson(writer, value_.store)
        writer.endObject()
    }
}
