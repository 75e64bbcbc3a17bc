/*
 * Reads and writes Product as a JSON object with the keys "name" and "value", both handled by one
 * shared String adapter. fromJson walks the object's members and matches each key against the
 * prebuilt options table. It keeps the last value seen for each key and builds the Product only
 * after the object is closed. toJson writes both keys in a fixed order.
 */
package com.velvevex.repository.model.entities.search2.suggestion

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * Index order matters: 0 is "name" and 1 is "value", matching the when branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("name", "value")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "name")

    override fun toString(): String {
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("Product").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Product {
        reader.beginObject()
        var name: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values. A JSON null for a
            // known key throws at once, while a missing key throws only after the loop.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("value_", "value", reader)
                    }
                }
            }
        }
        reader.endObject()
        return Product(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                value = value ?: throw Util.missingProperty("value_", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Product?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
