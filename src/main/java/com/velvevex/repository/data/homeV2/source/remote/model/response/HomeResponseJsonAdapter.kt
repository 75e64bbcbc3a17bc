/*
 * Reads and writes HomeResponse as a JSON object with "widgets" and "pagination" keys, handing
 * each value to an adapter that Moshi builds once in the constructor. fromJson matches keys by
 * their index in options, so the names there and the when branches must stay in the same order.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HomeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HomeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("widgets", "pagination")

    private val listOfWidgetResponseAdapter: JsonAdapter<List<WidgetResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, WidgetResponse::class.java),
        emptySet(),
        "widgets"
    )

    private val widgetPaginationResponseAdapter: JsonAdapter<WidgetPaginationResponse?> = moshi.adapter(
        WidgetPaginationResponse::class.java,
        emptySet(),
        "widgetPaginationResponse"
    )

    override fun fromJson(reader: JsonReader): HomeResponse {
        // Both keys are optional; an absent key leaves its field null.
        var widgets: List<WidgetResponse>? = null
        var pagination: WidgetPaginationResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 without consuming an unknown
            // name; a key seen twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> widgets = listOfWidgetResponseAdapter.fromJson(reader)
                1 -> pagination = widgetPaginationResponseAdapter.fromJson(reader)
                -1 -> {
                    // The name must be skipped before its value; for example, an extra key "meta"
                    // is passed over whole and never fails the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HomeResponse(
            widgets = widgets,
            widgetPaginationResponse = pagination
        )
    }

    /**
     * Null is refused, and both names are always written, widgets first.
     */
    override fun toJson(writer: JsonWriter, value_: HomeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("widgets")
        listOfWidgetResponseAdapter.toJson(writer, value_.widgets)
        writer.name("pagination")
        widgetPaginationResponseAdapter.toJson(writer, value_.widgetPaginationResponse)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HomeResponse)"
}
