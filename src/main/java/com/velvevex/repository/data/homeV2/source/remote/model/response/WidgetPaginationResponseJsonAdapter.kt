/*
 * Converts WidgetPaginationResponse to and from a JSON object holding two integer keys,
 * currentPage and totalPages. fromJson walks the object's keys, matches each against the options
 * table and decodes values through one shared nullable Int adapter. toJson writes both keys in a
 * fixed order through that same adapter.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WidgetPaginationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetPaginationResponse>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is currentPage and 1 is
     * totalPages.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentPage", "totalPages")
    /**
     * One boxed Int adapter serves both fields, so a JSON null decodes to a null Int instead of
     * failing.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "currentPage"
    )

    override fun fromJson(reader: JsonReader): WidgetPaginationResponse {
        var currentPage: Int? = null
        var totalPages: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currentPage = integerAdapter.fromJson(reader)
                1 -> totalPages = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves its field null, and if a key repeats, the last value read wins.
        return WidgetPaginationResponse(
            currentPage = currentPage,
            totalPages = totalPages
        )
    }

    override fun toJson(writer: JsonWriter, value_: WidgetPaginationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentPage")
        // Null field values go through the nullable adapter, so whether they appear as JSON null
        // or are dropped depends on the writer's serializeNulls setting.
        integerAdapter.toJson(writer, value_.currentPage)
        writer.name("totalPages")
        integerAdapter.toJson(writer, value_.totalPages)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WidgetPaginationResponse)"
}
