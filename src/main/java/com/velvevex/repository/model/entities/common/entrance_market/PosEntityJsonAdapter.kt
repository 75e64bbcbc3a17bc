/*
 * Reads and writes PosEntity JSON with Moshi, matching the five known keys by index and passing
 * each value to either a list adapter for storeLists or a nullable string adapter for the four
 * text fields. fromJson collects values in locals, skips unknown keys and builds the entity only
 * after the object closes. storeLists must be present and non-null, while the text fields may be
 * absent or null. toJson writes all five names in a fixed order.
 */
package com.velvevex.repository.model.entities.common.entrance_market

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PosEntityJsonAdapter(moshi: Moshi
) : JsonAdapter<PosEntity>() {
    /**
     * The option indices 0 to 4 follow this order and must match the branches of the when in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeLists", "text1", "text2", "text3", "text4")

    private val listOfMarketServicePointAdapter: JsonAdapter<List<PointOfService>> = moshi.adapter(Types.newParameterizedType(List::class.java, PointOfService::class.java),
        emptySet(), "storeLists")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text1")

    override fun fromJson(reader: JsonReader): PosEntity {
        reader.beginObject()
        var storeLists: List<PointOfService>? = null
        var text1: String? = null
        var text2: String? = null
        var text3: String? = null
        var text4: String? = null
        // If a key appears more than once, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for storeLists throws here, while a missing storeLists key
                // is caught only after the loop.
                0 -> storeLists = listOfMarketServicePointAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("storeLists", "storeLists", reader)
                1 -> text1 = nullableStringAdapter.fromJson(reader)
                2 -> text2 = nullableStringAdapter.fromJson(reader)
                3 -> text3 = nullableStringAdapter.fromJson(reader)
                4 -> text4 = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names select -1, and both the name and its value are skipped so the
                    // reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PosEntity(
            storeLists = storeLists ?: throw Util.missingProperty("storeLists", "storeLists",
                reader),
            text1 = text1,
            text2 = text2,
            text3 = text3,
            text4 = text4
        )
    }

    override fun toJson(writer: JsonWriter, value_: PosEntity?) {
        // A null entity throws instead of writing JSON null, so nullable values need the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeLists")
        listOfMarketServicePointAdapter.toJson(writer, value_.storeLists)
        writer.name("text1")
        nullableStringAdapter.toJson(writer, value_.text1)
        writer.name("text2")
        nullableStringAdapter.toJson(writer, value_.text2)
        writer.name("text3")
        nullableStringAdapter.toJson(writer, value_.text3)
        writer.name("text4")
        nullableStringAdapter.toJson(writer, value_.text4)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PosEntity)"
}
