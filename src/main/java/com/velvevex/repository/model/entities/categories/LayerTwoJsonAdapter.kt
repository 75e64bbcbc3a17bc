/*
 * Converts LayerTwo to and from JSON and hands the nested L3 array to a Moshi list adapter, which
 * uses Moshi's adapter for LayerThree for each element. fromJson gathers fields in any key order,
 * skips unknown keys, and checks name and URL only after the object ends. toJson writes five keys
 * in a fixed order.
 */
package com.velvevex.repository.model.entities.categories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LayerTwoJsonAdapter(moshi: Moshi) : JsonAdapter<LayerTwo>() {
    /**
     * Indices map to the when branches: 0 name, 1 cat, 2 id, 3 URL, and 4 is the JSON key L3,
     * which fills the LayerThree property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "cat", "id", "URL", "L3")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "cat")

    /**
     * The adapter is built for List<LayerThree>, so parsing each element goes through LayerThree's
     * own JSON rules, including its required name and URL.
     */
    private val nullableListOfLayerThreeAdapter: JsonAdapter<List<LayerThree>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LayerThree::class.java),
            emptySet(), "LayerThree")

    override fun toString(): String = "GeneratedJsonAdapter(LayerTwo)"

    override fun fromJson(reader: JsonReader): LayerTwo {
        reader.beginObject()
        var name: String? = null
        var cat: String? = null
        var id: String? = null
        var URL: String? = null
        var LayerThree: List<LayerThree>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Although stringAdapter is typed nullable, a JSON null for name or URL throws
                // here instead of being stored.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                1 -> cat = nullableStringAdapter.fromJson(reader)
                2 -> id = nullableStringAdapter.fromJson(reader)
                3 -> URL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("URL", "URL",
                        reader)
                // A JSON null and an absent L3 both leave LayerThree null; an empty array gives an
                // empty list.
                4 -> LayerThree = nullableListOfLayerThreeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"name":"B","URL":"v","L3":[]} yields LayerTwo("B", null, null, "v",
        // emptyList()); if URL were absent, this constructor call throws instead.
        return LayerTwo(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                cat = cat,
                id = id,
                URL = URL ?: throw Util.missingProperty("URL", "URL", reader),
                LayerThree = LayerThree
        )
    }

    override fun toJson(writer: JsonWriter, value_: LayerTwo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("cat")
        nullableStringAdapter.toJson(writer, value_.cat)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("URL")
        stringAdapter.toJson(writer, value_.URL)
        writer.name("L3")
        // Each list element is written through the LayerThree adapter; a null list becomes JSON
        // null, subject to the writer's serializeNulls setting.
        nullableListOfLayerThreeAdapter.toJson(writer, value_.LayerThree)
        writer.endObject()
    }
}
