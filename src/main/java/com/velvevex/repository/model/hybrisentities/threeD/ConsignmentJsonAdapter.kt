/*
 * Converts Consignment to and from JSON objects with Moshi's streaming reader and writer. Child
 * adapters for booleans, strings and the entry list are fetched once from the Moshi instance at
 * construction and reused on every call. fromJson fills local variables key by key, then builds
 * the object, while toJson always writes the seven keys in fixed order.
 */
package com.velvevex.repository.model.hybrisentities.threeD

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ConsignmentJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Consignment>() {

	/**
	 * Position in this list is the index selectName returns, so it must stay in step with the
	 * branches of the when in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("billAvailable", "cancellable", "code", "entries", "replaceable", "returnable", "trackingAvailable")

	/**
	 * One adapter serves all five boolean fields; the trailing name only labels this lookup.
	 */
	private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "billAvailable")
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")
	private val nullableListOfEntryAdapter: JsonAdapter<List<Entry>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Entry::class.java), emptySet(), "entries")

	/**
	 * Capacity 33 is the exact length: 21 for the prefix, 11 for the class name, 1 for the closing
	 * parenthesis.
	 */
	override fun toString(): String = buildString(33) {
		append("GeneratedJsonAdapter(").append("Consignment").append(')')
	}

	override fun fromJson(reader: JsonReader): Consignment {
		// Keys absent from the JSON leave their variable null; a key seen twice keeps its last
		// value.
		var billAvailable: Boolean? = null
		var cancellable: Boolean? = null
		var code: String? = null
		var entries: List<Entry>? = null
		var replaceable: Boolean? = null
		var returnable: Boolean? = null
		var trackingAvailable: Boolean? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> billAvailable = nullableBooleanAdapter.fromJson(reader)
				1 -> cancellable = nullableBooleanAdapter.fromJson(reader)
				2 -> code = nullableStringAdapter.fromJson(reader)
				3 -> entries = nullableListOfEntryAdapter.fromJson(reader)
				4 -> replaceable = nullableBooleanAdapter.fromJson(reader)
				5 -> returnable = nullableBooleanAdapter.fromJson(reader)
				6 -> trackingAvailable = nullableBooleanAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// skipValue skips a nested object or array whole, so the loop resumes at the
					// next key.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return Consignment(
			billAvailable = billAvailable,
			cancellable = cancellable,
			code = code,
			entries = entries,
			replaceable = replaceable,
			returnable = returnable,
			trackingAvailable = trackingAvailable
		)
	}

	override fun toJson(writer: JsonWriter, value_: Consignment?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("billAvailable")
		nullableBooleanAdapter.toJson(writer, value_.billAvailable)
		writer.name("cancellable")
		nullableBooleanAdapter.toJson(writer, value_.cancellable)
		writer.name("code")
		nullableStringAdapter.toJson(writer, value_.code)
		writer.name("entries")
		nullableListOfEntryAdapter.toJson(writer, value_.entries)
		writer.name("replaceable")
		nullableBooleanAdapter.toJson(writer, value_.replaceable)
		writer.name("returnable")
		nullableBooleanAdapter.toJson(writer, value_.returnable)
		writer.name("trackingAvailable")
		nullableBooleanAdapter.toJson(writer, value_.trackingAvailable)
		writer.endObject()
	}
}
