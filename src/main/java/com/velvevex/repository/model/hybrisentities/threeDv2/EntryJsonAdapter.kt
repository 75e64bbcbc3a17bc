/*
 * Converts between JSON objects and Entry values. fromJson scans the object's names, keeps only
 * orderEntry and skips everything else, and toJson writes that single field back. Both directions
 * hand the nested OrderEntry to one adapter, which is requested from the Moshi instance when this
 * adapter is built.
 */
package com.velvevex.repository.model.hybrisentities.threeDv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

class EntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Entry>() {

    /**
     * selectName returns 0 when a name matches orderEntry and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderEntry")

    private val nullableOrderEntryAdapter: JsonAdapter<OrderEntry?> =
        moshi.adapter(OrderEntry::class.java, emptySet(),"orderEntry")

    override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(").append("Entry").append(')') }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Entry {
        // Stays null when the key is absent. If the key appears twice, the later value overwrites
        // the earlier one.
        var orderEntry: OrderEntry? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orderEntry = nullableOrderEntryAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Entry(
            orderEntry = orderEntry,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Entry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderEntry")
        nullableOrderEntryAdapter.toJson(writer, value_.orderEntry)
        writer.endObject()
    }
}
