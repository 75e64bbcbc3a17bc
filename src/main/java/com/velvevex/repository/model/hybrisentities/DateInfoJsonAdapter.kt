/*
 * Reads and writes DateInfo as a JSON object with the keys dateTypeText and dateText, using one
 * nullable String adapter for both. Neither property has a default, so fromJson builds the object
 * directly, with no mask and no reflection.
 */
package com.velvevex.repository.model.hybrisentities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DateInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DateInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dateTypeText", "dateText")

    /**
     * One adapter serves both fields because both are nullable Strings; the name argument only
     * labels lookup errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "dateTypeText")

    public override fun toString(): String = "GeneratedJsonAdapter(DateInfo)"

    public override fun fromJson(reader: JsonReader): DateInfo {
        var dateTypeText: String? = null
        var dateText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch indexes follow the key order in options: 0 is dateTypeText, 1 is dateText.
            when (reader.selectName(options)) {
                0 -> dateTypeText = nullableStringAdapter.fromJson(reader)
                1 -> dateText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is missing or holds JSON null leaves its variable null, and that null is
        // passed on unchanged.
        return DateInfo(
            dateTypeText = dateTypeText,
            dateText = dateText
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DateInfo?) {
        // Null is rejected here; callers needing nulls wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dateTypeText")
        nullableStringAdapter.toJson(writer, value_.dateTypeText)
        writer.name("dateText")
        nullableStringAdapter.toJson(writer, value_.dateText)
        writer.endObject()
    }
}
