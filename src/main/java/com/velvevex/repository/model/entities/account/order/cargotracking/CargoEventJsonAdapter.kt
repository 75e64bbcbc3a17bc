/*
 * Converts between JSON objects and CargoEvent using Moshi. fromJson reads any of the three keys
 * through a single nullable string adapter and records each key seen in a bitmask. It calls the
 * constructor directly when all three were seen. Otherwise it calls a cached reflective
 * constructor that fills the unseen fields with their defaults. toJson writes all three keys in
 * order.
 */
package com.velvevex.repository.model.entities.account.order.cargotracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CargoEventJsonAdapter(moshi: Moshi) : JsonAdapter<CargoEvent>() {
  /**
   * Index order detail, eventDateAndTime, location matches when branches 0, 1 and 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("detail", "eventDateAndTime",
      "location")

  /**
   * One adapter serves all three fields, so JSON nulls are accepted for each.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "detail")

  override fun toString(): String = "GeneratedJsonAdapter(CargoEvent)"

  @Volatile
  private var constructorRef: Constructor<CargoEvent>? = null

  override fun fromJson(reader: JsonReader): CargoEvent {
    var detail: String? = null
    var eventDateAndTime: String? = null
    var location: String? = null
    // Bit 0 tracks detail, bit 1 eventDateAndTime, and bit 2 location; a set bit means the key was
    // not seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          detail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          eventDateAndTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          location = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: all three keys present gives -1 and 0xfffffffe and 0xfffffffd and 0xfffffffb, which
    // equals 0xfffffff8.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with default values are present, so call the constructor directly.

      return CargoEvent(
          detail = detail,
          eventDateAndTime = eventDateAndTime,
          location = location
      )
    } else {
      // At least one parameter with a default value is absent, use reflection.
      val localConstructor = constructorRef ?:
              CargoEvent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                  String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it }
      // Example: if only location is missing, the mask is 0xfffffffc, so bit 2 tells the
      // constructor to use location's default.
      return localConstructor.newInstance(
          detail,
          eventDateAndTime,
          location,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws; callers needing null output must wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: CargoEvent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detail")
    nullableStringAdapter.toJson(writer, value.detail)
    writer.name("eventDateAndTime")
    nullableStringAdapter.toJson(writer, value.eventDateAndTime)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value.location)
    writer.endObject()
  }
}
