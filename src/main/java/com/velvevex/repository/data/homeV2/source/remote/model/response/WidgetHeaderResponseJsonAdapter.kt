/*
 * Converts WidgetHeaderResponse to and from a JSON object with the keys title and
 * widgetNavigation. The nested navigation object goes through a delegate adapter for
 * WidgetNavigationResponse from the given Moshi, so that adapter's rules apply inside it. Unknown
 * keys are skipped, and missing keys leave their field null.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WidgetHeaderResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WidgetHeaderResponse>() {

    private val options = JsonReader.Options.of(
        "title",
        "widgetNavigation"
    )
    private val titleAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "title"
    )
    /**
     * The property is named widgetNavigationResponse, but the JSON key used in options and in
     * toJson is widgetNavigation.
     */
    private val widgetNavigationResponseAdapter = moshi.adapter<WidgetNavigationResponse>(
        WidgetNavigationResponse::class.java,
        emptySet(),
        "widgetNavigationResponse"
    )

    override fun toJson(writer: JsonWriter, value: WidgetHeaderResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("widgetNavigation")
        widgetNavigationResponseAdapter.toJson(writer, value.widgetNavigationResponse)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): WidgetHeaderResponse {
        var titleNullable: String? = null
        var widgetNavigationResponseNullable: WidgetNavigationResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> titleNullable = titleAdapter
                    .fromJson(reader)
                // Index 1 matches widgetNavigation. The delegate consumes the whole nested object
                // before the loop continues.
                1 -> widgetNavigationResponseNullable = widgetNavigationResponseAdapter
                    .fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WidgetHeaderResponse(
            title = titleNullable,
            widgetNavigationResponse = widgetNavigationResponseNullable
        )
    }

    /**
     * Capacity 42 matches the result: a 21-character prefix, the 20-character type name and a
     * closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("WidgetHeaderResponse").append(')')
    }
}
