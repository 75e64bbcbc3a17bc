/*
 * Reads and writes WidgetRequest as a JSON object with the keys storeId, contentIds and position.
 * fromJson collects each known key into a nullable local and skips other keys. It builds the
 * object only after the closing brace, and fails if any key was absent. toJson always writes all
 * three keys in that order, and all three fields share one String adapter.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WidgetRequestJsonAdapter(
    moshi: Moshi,
): JsonAdapter<WidgetRequest>() {

    /**
     * selectName returns the index of a matched key in this list, so its order must match the 0, 1
     * and 2 branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "contentIds", "position")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "storeId"
    )
    override fun fromJson(reader: JsonReader): WidgetRequest {
        reader.beginObject()
        var storeId: String? = null
        var contentIds: String? = null
        var position: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once; a key repeated in the object keeps its
                // last value.
                0 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId", "storeId", reader)
                1 -> contentIds = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentIds", "contentIds", reader)
                2 -> position = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key never seen fails here. For example, {"storeId":"1","position":"2"} leaves
        // contentIds null, and missingProperty is thrown for it.
        return WidgetRequest(
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            contentIds = contentIds ?: throw Util.missingProperty("contentIds", "contentIds", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WidgetRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("contentIds")
        stringAdapter.toJson(writer, value.contentIds)
        writer.name("position")
        stringAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WidgetRequest)"
    }

}
