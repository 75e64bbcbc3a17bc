/*
 * Reads and writes Consignment as a JSON object with seven keys, all of them nullable. fromJson
 * keeps one local per property and fills it as matching names arrive. It builds the object once
 * the JSON object ends, so a missing key, an explicit null and a skipped unknown key all leave the
 * property null. toJson visits every property in a fixed order and hands null values to the same
 * adapters.
 */
package com.velvevex.repository.model.hybrisentities.threeDv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ConsignmentJsonAdapter(moshi: Moshi) : JsonAdapter<Consignment>() {
  /**
   * selectName returns a name's position in this list, so this order must match the when branches
   * 0 to 6 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("billAvailable", 
      "cancellable", "code", "entries", "replaceable", "returnable", "trackingAvailable")

  /**
   * One adapter serves all five Boolean properties; javaObjectType asks for the boxed
   * java.lang.Boolean type, which can hold null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "billAvailable")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  /**
   * Built from a parameterized List-of-Entry type, so each element goes through the adapter Moshi
   * finds for Entry.
   */
  private val nullableListOfEntryAdapter: JsonAdapter<List<Entry>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Entry::class.java), emptySet(),
      "entries")

  override fun toString(): String = "GeneratedJsonAdapter(Consignment)"

  override fun fromJson(reader: JsonReader): Consignment {
    var billAvailable: Boolean? = null
    var cancellable: Boolean? = null
    var code: String? = null
    var entries: List<Entry>? = null
    var replaceable: Boolean? = null
    var returnable: Boolean? = null
    var trackingAvailable: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice keeps its last value.
      when (reader.selectName(options)) {
        // Example: {"code":"X","returnable":false} sets only those two properties, and the other
        // five stay null.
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

  override fun toJson(writer: JsonWriter, value: Consignment?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("billAvailable")
    nullableBooleanAdapter.toJson(writer, value.billAvailable)
    writer.name("cancellable")
    nullableBooleanAdapter.toJson(writer, value.cancellable)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("entries")
    nullableListOfEntryAdapter.toJson(writer, value.entries)
    writer.name("replaceable")
    nullableBooleanAdapter.toJson(writer, value.replaceable)
    writer.name("returnable")
    nullableBooleanAdapter.toJson(writer, value.returnable)
    writer.name("trackingAvailable")
    nullableBooleanAdapter.toJson(writer, value.trackingAvailable)
    writer.endObject()
  }
}
