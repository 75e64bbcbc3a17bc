package com.velvevex.repository.model.hybrisentities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes OptionTextDetail as a JSON object with optionTexts and title, both of which are
 * required and non-null. fromJson collects the values while scanning keys and then checks that
 * both arrived before calling the constructor. A JSON null throws during the scan, and a missing
 * key throws after the object ends.
 */
public class OptionTextDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OptionTextDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("optionTexts", "title")

    /**
     * Types.newParameterizedType builds the List<String> type, so Moshi returns an adapter for
     * string lists, not raw lists.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "optionTexts")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    public override fun toString(): String = "GeneratedJsonAdapter(OptionTextDetail)"

    public override fun fromJson(reader: JsonReader): OptionTextDetail {
        // These start null only to mark "not yet seen"; the checks after endObject turn a
        // remaining null into an error.
        var optionTexts: List<String>? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for optionTexts throws at once with unexpectedNull, unlike an absent
                // key, which throws missingProperty later.
                0 -> optionTexts = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionTexts",
                        "optionTexts", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title":"x"} reads without error in the loop but throws missingProperty for
        // optionTexts here.
        return OptionTextDetail(
            optionTexts = optionTexts ?: throw Util.missingProperty("optionTexts", "optionTexts",
                    reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OptionTextDetail?) {
        // Null is rejected here; callers needing nulls wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("optionTexts")
        listOfStringAdapter.toJson(writer, value_.optionTexts)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
