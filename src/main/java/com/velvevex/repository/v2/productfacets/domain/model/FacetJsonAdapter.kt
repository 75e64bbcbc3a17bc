/*
 * Converts Facet to and from JSON objects keyed name and value, where both are required and
 * non-null. fromJson reads keys in any order and skips unknown ones. It throws through Moshi's
 * Util helpers if a key is null or missing. toJson writes both keys with one string adapter.
 */
package com.velvevex.repository.v2.productfacets.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

public class FacetJsonAdapter(moshi: Moshi) : JsonAdapter<Facet>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")

    public override fun fromJson(reader: JsonReader): Facet {
        var name: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the value read is null, this fails at once and reports both the property name
                // and the JSON name.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local still null, and that fails here.
        return Facet(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Facet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * Capacity 27 matches the length of the returned text.
     */
    public override fun toString(): String = buildString(27) {
            append("GeneratedJsonAdapter(").append("Facet").append(')')
        }
}
