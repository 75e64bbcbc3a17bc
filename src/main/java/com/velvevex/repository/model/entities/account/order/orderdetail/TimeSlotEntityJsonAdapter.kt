/*
 * Converts TimeSlotEntity to and from a JSON object with the keys timeSlotDate and timeSlotTime,
 * both optional and nullable. A missing key and a JSON null both give a null property, and unknown
 * keys are skipped.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [TimeSlotEntity].
 */
class TimeSlotEntityJsonAdapter(moshi: Moshi): JsonAdapter<TimeSlotEntity>() {
  /**
   * selectName returns 0 for timeSlotDate and 1 for timeSlotTime, matching the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timeSlotDate", "timeSlotTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "timeSlotDate")

  /**
   * 36 is the exact length of the result: 21 for the prefix, 14 for the type name and 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TimeSlotEntity").append(')') }

  override fun fromJson(reader: JsonReader): TimeSlotEntity {
    var timeSlotDate: String? = null
    var timeSlotTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"timeSlotTime":"10:00","extra":1}, the loop sets only timeSlotTime and skips extra,
      // so timeSlotDate stays null.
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
    return TimeSlotEntity(
        timeSlotDate = timeSlotDate,
        timeSlotTime = timeSlotTime
    )
  }

  override fun toJson(writer: JsonWriter, value_: TimeSlotEntity?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written even when their values are null, and the writer's serializeNulls
    // setting decides whether such keys appear.
    writer.beginObject()
    writer.name("timeSlotDate")
    nullableStringAdapter.toJson(writer, value_.timeSlotDate)

    writer.name("timeSlotTime")
    nullableStringAdapter.toJson(writer, value_.timeSlotTime)

    writer.endObject()
  }
}
