/*
 * Converts OnDelivery to and from a JSON object with description and name keys, using one nullable
 * string adapter. The constructor is always called directly, with no mask or reflection, so a
 * missing key simply leaves its property null.
 */
package com.velvevex.repository.model.hybrisentities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OnDeliveryJsonAdapter(moshi: Moshi) : JsonAdapter<OnDelivery>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description", "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    override fun toString(): String = "GeneratedJsonAdapter(${"OnDelivery"})"

    override fun fromJson(reader: JsonReader): OnDelivery {
        var description: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys, index -1, are skipped with their values; a key given twice keeps its
            // last value.
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OnDelivery(description = description, name = name)
    }

    /**
     * Writes both keys in a fixed order, description first; a null instance throws instead of
     * producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: OnDelivery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
