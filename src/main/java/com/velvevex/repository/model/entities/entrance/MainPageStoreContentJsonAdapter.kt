/*
 * Reads and writes MainPageStoreContent as a JSON object with five required members: four strings
 * and one array of strings. Each adapter instance builds two delegate adapters once, one for plain
 * strings and one for List<String>. fromJson routes each recognised name to the matching delegate
 * by its index in the options list. Values may arrive in any order, and unknown members are
 * skipped. The presence checks run only after the object is closed, and toJson writes the five
 * names back in declaration order.
 */
package com.velvevex.repository.model.entities.entrance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MainPageStoreContentJsonAdapter(moshi: Moshi) : JsonAdapter<MainPageStoreContent>() {
    /**
     * Order matters: positions 0 to 4 are the branch numbers used in fromJson, so inserting a name
     * means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeContent1",
            "storeContent2",
            "storeHeading1", "storeHeading2", "storeImageUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "storeContent1")

    /**
     * Types.newParameterizedType builds the generic List<String> type, because List::class.java
     * alone carries no element type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "storeContent2")

    /**
     * 42 = 21 for the prefix + 20 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MainPageStoreContent").append(')')
    }

    override fun fromJson(reader: JsonReader): MainPageStoreContent {
        reader.beginObject()
        var storeContent1: String? = null
        var storeContent2: List<String>? = null
        var storeHeading1: String? = null
        var storeHeading2: String? = null
        var storeImageUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> storeContent1 = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("storeContent1", "storeContent1", reader)
                // An empty array passes as an empty list. A JSON null for the whole member throws
                // here.
                1 -> storeContent2 = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("storeContent2", "storeContent2", reader)
                2 -> storeHeading1 = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("storeHeading1", "storeHeading1", reader)
                3 -> storeHeading2 = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("storeHeading2", "storeHeading2", reader)
                4 -> storeImageUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("storeImageUrl", "storeImageUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked in declaration order, so with several members absent the exception names the
        // earliest one, e.g. storeContent1 before storeHeading2.
        if (storeContent1 == null) {
            throw Util.missingProperty("storeContent1", "storeContent1", reader)
        }
        if (storeContent2 == null) {
            throw Util.missingProperty("storeContent2", "storeContent2", reader)
        }
        if (storeHeading1 == null) {
            throw Util.missingProperty("storeHeading1", "storeHeading1", reader)
        }
        if (storeHeading2 == null) {
            throw Util.missingProperty("storeHeading2", "storeHeading2", reader)
        }
        if (storeImageUrl == null) {
            throw Util.missingProperty("storeImageUrl", "storeImageUrl", reader)
        }
        return MainPageStoreContent(
            storeContent1 = storeContent1,
            storeContent2 = storeContent2,
            storeHeading1 = storeHeading1,
            storeHeading2 = storeHeading2,
            storeImageUrl = storeImageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: MainPageStoreContent?) {
        // A null value is rejected. Callers writing nullable values need the nullSafe wrapper that
        // the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeContent1")
        stringAdapter.toJson(writer, value_.storeContent1)
        writer.name("storeContent2")
        listOfStringAdapter.toJson(writer, value_.storeContent2)
        writer.name("storeHeading1")
        stringAdapter.toJson(writer, value_.storeHeading1)
        writer.name("storeHeading2")
        stringAdapter.toJson(writer, value_.storeHeading2)
        writer.name("storeImageUrl")
        stringAdapter.toJson(writer, value_.storeImageUrl)
        writer.endObject()
    }
}
