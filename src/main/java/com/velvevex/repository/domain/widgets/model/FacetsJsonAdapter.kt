/*
 * Converts Facets to and from a JSON object with string fields name and value. fromJson scans
 * every key, keeps the last value seen for each known key and skips unknown ones. It builds Facets
 * only after the object closes, so both keys must be present and non-null.
 */
package com.velvevex.repository.domain.widgets.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FacetsJsonAdapter(moshi: Moshi) : JsonAdapter<Facets>() {
    private val options = JsonReader.Options.of("name", "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    override fun toString(): String = "GeneratedJsonAdapter(Facets)"

    override fun fromJson(reader: JsonReader): Facets {
        var name_: String? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for name, 1 for value and -1 for any other key, so
            // {"name":"size","extra":1,"value":"M"} skips extra and yields Facets(size, M).
            when (reader.selectName(options)) {
                0 -> name_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                    "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws here, while an explicit JSON null already threw inside the loop.
        return Facets(
            name = name_ ?: throw Util.missingProperty("name", "name", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Facets?) {
        if(value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
