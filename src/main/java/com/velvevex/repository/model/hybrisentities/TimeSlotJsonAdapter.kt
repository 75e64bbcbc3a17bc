/*
 * Converts TimeSlot to and from a JSON object with timeSlotDate and timeSlotTime. Neither property
 * has a default, so there is no mask or reflective constructor, and fromJson calls the constructor
 * directly.
 */
package com.velvevex.repository.model.hybrisentities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TimeSlotJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TimeSlot>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timeSlotDate", "timeSlotTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "timeSlotDate")

  override public fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TimeSlot").append(')') }

  /**
   * A missing key and an explicit JSON null both end up as null in the result. Unknown keys are
   * skipped.
   */
  override public fun fromJson(reader: JsonReader): TimeSlot {
    var timeSlotDate: String? = null
    var timeSlotTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> timeSlotDate = nullableStringAdapter.fromJson(reader)
        1 -> timeSlotTime = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TimeSlot(
        timeSlotDate = timeSlotDate,
        timeSlotTime = timeSlotTime
    )
  }

  /**
   * A null TimeSlot throws instead of being written. Both names are written in a fixed order.
   */
  override public fun toJson(writer: JsonWriter, value_: TimeSlot?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timeSlotDate")
    nullableStringAdapter.toJson(writer, value_.timeSlotDate)
    writer.name("timeSlotTime")
    nullableStringAdapter.toJson(writer, value_.timeSlotTime)
    writer.endObject()
  }
}
