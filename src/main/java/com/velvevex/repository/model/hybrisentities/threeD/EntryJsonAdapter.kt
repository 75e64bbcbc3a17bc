/*
 * Reads and writes the single-key JSON object for Entry, passing the nested value to the
 * OrderEntry adapter obtained from Moshi at construction.
 */
package com.velvevex.repository.model.hybrisentities.threeD

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EntryJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Entry>() {

	private val options: JsonReader.Options = JsonReader.Options.of("orderEntry")

	private val nullableOrderEntryAdapter: JsonAdapter<OrderEntry?> = moshi.adapter(OrderEntry::class.java, emptySet(), "orderEntry")

	/**
	 * 27 is the exact length: 21 for the prefix, 5 for the name, 1 for the parenthesis.
	 */
	override fun toString(): String = buildString(27) {
		append("GeneratedJsonAdapter(").append("Entry").append(')')
	}

	override fun fromJson(reader: JsonReader): Entry {
		var orderEntry: OrderEntry? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// Only index 0 or -1 can come back, since options holds one name; an absent orderEntry
			// key leaves it null.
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
			orderEntry = orderEntry
		)
	}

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
