/*
 * Reads and writes WidgetsRequest as a JSON object with the keys storeId and page, mapping the
 * storeId key to the storeIdErrorTest property. Unknown keys are skipped. page must be present and
 * non-null, while storeId may be null or absent.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WidgetsRequestJsonAdapter(
    moshi: Moshi,
): JsonAdapter<WidgetsRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "page")
    private val storeIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "storeIdErrorTest"
    )
    private val pageAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "page"
    )

    override fun fromJson(reader: JsonReader): WidgetsRequest {
        reader.beginObject()
        var storeId: String? = null
        var page: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here: an explicit null and an absent key both leave
                // storeId null, which the constructor accepts.
                0 -> storeId = storeIdAdapter.fromJson(reader)
                // An explicit null page fails at once with unexpectedNull.
                1 -> page = pageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only page is checked after the object ends; {"storeId":"s"} throws missingProperty for
        // page.
        return WidgetsRequest(
            storeIdErrorTest = storeId,
            page = page ?: throw Util.missingProperty("page", "page", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WidgetsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("storeId")
        // A null storeIdErrorTest goes straight to storeIdAdapter, with no check here.
        storeIdAdapter.toJson(writer, value.storeIdErrorTest)
        writer.name("page")
        pageAdapter.toJson(writer, value.page)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WidgetsRequest)"
    }

}
