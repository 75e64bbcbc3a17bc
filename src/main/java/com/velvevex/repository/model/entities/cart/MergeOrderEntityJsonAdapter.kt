/*
 * Maps any JSON object to a new MergeOrderEntity and writes it back as an empty object {}. Because
 * no names are registered, selectName returns -1 for every key, so the loop skips every name and
 * value until the object ends.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MergeOrderEntityJsonAdapter(moshi: Moshi) :
    com.squareup.moshi.JsonAdapter<MergeOrderEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of()

    public override fun fromJson(reader: JsonReader): MergeOrderEntity? {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MergeOrderEntity()
    }

    public override fun toJson(writer: JsonWriter, value_: MergeOrderEntity?) {
        // Null is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
    public override fun toString(): String =
        ("GeneratedJsonAdapter(" + "MergeOrderEntity" + ")")
}
