/*
 * Converts DateOfSlot objects to and from JSON objects with the keys dateOfSlots, isSelected,
 * dayOfWeek, shortFormattedDate and timeSlots. Each value is handed to an adapter obtained from
 * the Moshi instance passed to the constructor. fromJson collects the fields into locals and
 * tracks in a bit mask whether isSelected was present. It then builds the object either directly
 * or through a cached reflective constructor that lets missing values take their declared
 * defaults. toJson writes all five keys in a fixed order.
 */
package com.velvevex.repository.model.entities.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DateOfSlotJsonAdapter(moshi: Moshi) : JsonAdapter<DateOfSlot>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateOfSlots", "isSelected",
      "dayOfWeek", "shortFormattedDate", "timeSlots")

  /**
   * This one nullable String adapter is reused for dateOfSlots, dayOfWeek and shortFormattedDate.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "dateOfSlots")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSelected")

  private val nullableListOfTimeSlotAdapter: JsonAdapter<List<TimeSlot>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TimeSlot::class.java), emptySet(),
      "timeSlots")

  /**
   * The reflective constructor is looked up on the first decode that needs it and then reused;
   * Volatile makes the stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<DateOfSlot>? = null

  /**
   * Capacity 32 is exactly the length of the result: 21 + 10 + 1 characters.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DateOfSlot").append(')') }

  override fun fromJson(reader: JsonReader): DateOfSlot {
    // Every bit starts set; bit 1 stands for isSelected and is cleared once that key is read.
    var mask0 = -1
    reader.beginObject()
    var result0: String? = null
    var result1: Boolean = false
    var result2: String? = null
    var result3: String? = null
    var result4: List<TimeSlot>? = null
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped together with their values; a repeated key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> result0 = nullableStringAdapter.fromJson(reader)
        1 -> {
          // A JSON null for isSelected throws instead of becoming false.
          result1 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
              "isSelected", reader)
          // -3 is ~2, so only bit 1 is cleared and -1 becomes 0xfffffffd.
          mask0 = mask0 and -3
        }
        2 -> result2 = nullableStringAdapter.fromJson(reader)
        3 -> result3 = nullableStringAdapter.fromJson(reader)
        4 -> result4 = nullableListOfTimeSlotAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // This is true only when isSelected was read, so every argument holds a real value and the
    // plain constructor is used.
    if (mask0 == 0xfffffffd.toInt()) {
      return DateOfSlot(
        dateOfSlots = result0,
        isSelected = result1,
        dayOfWeek = result2,
        shortFormattedDate = result3,
        timeSlots = result4
      )
    } else {
      // If isSelected is missing, mask0 stays -1. This constructor takes the mask plus a marker
      // argument, and a set bit tells it to use the parameter's default instead of the placeholder
      // false in result1.
      val localConstructor: Constructor<DateOfSlot> = this.constructorRef ?:
          DateOfSlot::class.java.getDeclaredConstructor(String::class.java,
              java.lang.Boolean.TYPE, String::class.java, String::class.java, List::class.java,
              Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          result0,
          result1,
          result2,
          result3,
          result4,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DateOfSlot?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateOfSlots")
    nullableStringAdapter.toJson(writer, value.dateOfSlots)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value.isSelected)
    writer.name("dayOfWeek")
    nullableStringAdapter.toJson(writer, value.dayOfWeek)
    writer.name("shortFormattedDate")
    nullableStringAdapter.toJson(writer, value.shortFormattedDate)
    writer.name("timeSlots")
    nullableListOfTimeSlotAdapter.toJson(writer, value.timeSlots)
    writer.endObject()
  }
}
