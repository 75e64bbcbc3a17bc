/*
 * Converts Attribute objects to and from JSON objects with the keys img and ttl. fromJson walks
 * the object's names, maps each known one through options to an index, and reads its value with
 * one shared nullable string adapter. Unknown keys are skipped and absent ones stay null. toJson
 * writes both keys in a fixed order. above and below are never read or written, so after a round
 * trip they come back as their null defaults.
 */
package com.velvevex.repository.model.entities.product_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

public class AttributeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Attribute>() {
    /**
     * The order of the names fixes the indexes that selectName returns, so img is 0 and ttl is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("img", "ttl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "img")

    @Volatile
    private var constructorRef: Constructor<Attribute>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Attribute").append(')')
    }

    override fun fromJson(reader: JsonReader): Attribute {
        var img: String? = null
        var ttl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> img = nullableStringAdapter.fromJson(reader)
                1 -> ttl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read wins, because each match simply overwrites
        // the local.
        return Attribute(
            img = img,
            ttl = ttl)
    }

    override fun toJson(writer: JsonWriter, value: Attribute?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("img")
        nullableStringAdapter.toJson(writer, value.img)
        writer.name("ttl")
        nullableStringAdapter.toJson(writer, value.ttl)
        writer.endObject()
    }
}
