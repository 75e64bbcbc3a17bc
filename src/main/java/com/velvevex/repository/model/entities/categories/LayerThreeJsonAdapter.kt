/*
 * Converts LayerThree to and from a JSON object with keys name, cat, id and URL using Moshi's
 * String adapters. fromJson collects values in locals as keys arrive in any order and checks the
 * required ones only after the object closes. toJson writes all four keys in a fixed order.
 */
package com.velvevex.repository.model.entities.categories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LayerThreeJsonAdapter(moshi: Moshi) : JsonAdapter<LayerThree>() {
    /**
     * Index order here fixes the when branches below: 0 name, 1 cat, 2 id, 3 URL.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "cat", "id", "URL")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "cat")

    override fun toString(): String = "GeneratedJsonAdapter(LayerThree)"

    override fun fromJson(reader: JsonReader): LayerThree {
        reader.beginObject()
        var name: String? = null
        var cat: String? = null
        var id: String? = null
        var URL: String? = null
        while (reader.hasNext()) {
            // If a key repeats, the later value wins because each branch simply reassigns its
            // variable.
            when (reader.selectName(options)) {
                // A JSON null for name or URL throws at once rather than waiting for the
                // missing-property check.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)

                1 -> cat = nullableStringAdapter.fromJson(reader)

                2 -> id = nullableStringAdapter.fromJson(reader)

                3 -> URL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("URL", "URL",
                        reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing name or URL is only reported here; for example {"name":"A","URL":"u","x":1}
        // yields LayerThree("A", null, null, "u").
        return LayerThree(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                cat = cat,
                id = id,
                URL = URL ?: throw Util.missingProperty("URL", "URL", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LayerThree?) {
        if (value_ == null) {
            // A null LayerThree is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("cat")
        // A null cat or id is written as JSON null; whether its key appears then depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.cat)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("URL")
        stringAdapter.toJson(writer, value_.URL)
        writer.endObject()
    }
}
