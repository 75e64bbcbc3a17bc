/*
 * Converts DeliveryTimeEntity to and from JSON with the keys dateOfSlots and text. The slot list
 * is read through a List<DateOfSlot> adapter from Moshi, which in turn handles each DateOfSlot.
 * Both properties are nullable and have no defaults, so fromJson needs no mask or reflective
 * constructor and always calls the constructor directly.
 */
package com.velvevex.repository.model.entities.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DeliveryTimeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryTimeEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dateOfSlots", "text")

  /**
   * Types.newParameterizedType keeps the element type so Moshi can find an adapter for each
   * DateOfSlot.
   */
  private val nullableListOfDateOfSlotAdapter: JsonAdapter<List<DateOfSlot>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DateOfSlot::class.java),
      emptySet(), "dateOfSlots")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DeliveryTimeEntity").append(')') }

  override fun fromJson(reader: JsonReader): DeliveryTimeEntity {
    reader.beginObject()
    var result0: List<DateOfSlot>? = null
    var result1: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> result0 = nullableListOfDateOfSlotAdapter.fromJson(reader)
        1 -> result1 = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A key missing from the input leaves its property null, and an explicit JSON null gives the
    // same result.
    return DeliveryTimeEntity(
        dateOfSlots = result0,
        text = result1
    )
  }

  override fun toJson(writer: JsonWriter, value: DeliveryTimeEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateOfSlots")
    nullableListOfDateOfSlotAdapter.toJson(writer, value.dateOfSlots)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.endObject()
  }
}
