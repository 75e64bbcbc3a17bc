/*
 * Handles JSON for DeleteCartEntity, a class without fields: reading consumes and discards every
 * member of the object, and writing emits an empty object.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeleteCartEntityJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteCartEntity>() {

    /**
     * No names are registered, so selectName yields -1 for any key and the loop skips it together
     * with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): DeleteCartEntity {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A new instance is returned regardless of the object's contents.
        return DeleteCartEntity()
    }

    override fun toJson(writer: JsonWriter, value: DeleteCartEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * Capacity 38 is 21 prefix characters, 16 for the type name and one parenthesis.
     */
    override fun toString(): String = StringBuilder(38).apply {
        append("GeneratedJsonAdapter(").append("DeleteCartEntity").append(')')
    }.toString()
}
