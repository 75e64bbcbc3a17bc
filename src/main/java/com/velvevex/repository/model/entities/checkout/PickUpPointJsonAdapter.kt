/*
 * Converts PickUpPoint to and from a JSON object with the keys pickUpPoint, pickUpAddress,
 * pickUpPhone and txt. fromJson matches each key to an index in the options table, reads every
 * value through one shared nullable String adapter, and builds the object only after the whole
 * JSON object is consumed. toJson writes the four keys in a fixed order.
 */
package com.velvevex.repository.model.entities.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PickUpPointJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PickUpPoint>() {
  /**
   * The key order here fixes the indices 0 to 3 that the when branches in fromJson rely on;
   * reordering one without the other would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pickUpPoint", "pickUpAddress",
      "pickUpPhone", "txt")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "pickUpPoint")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PickUpPoint").append(')') }

  /**
   * Fields missing from the JSON stay null; if a key repeats, the last value wins because each
   * branch simply overwrites its variable.
   */
  public override fun fromJson(reader: JsonReader): PickUpPoint {
    var pickUpPoint: String? = null
    var pickUpAddress: String? = null
    var pickUpPhone: String? = null
    var txt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pickUpPoint = nullableStringAdapter.fromJson(reader)
        1 -> pickUpAddress = nullableStringAdapter.fromJson(reader)
        2 -> pickUpPhone = nullableStringAdapter.fromJson(reader)
        3 -> txt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PickUpPoint(
        pickUpPoint = pickUpPoint,
        pickUpAddress = pickUpAddress,
        pickUpPhone = pickUpPhone,
        txt = txt
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PickUpPoint?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pickUpPoint")
    nullableStringAdapter.toJson(writer, value_.pickUpPoint)
    writer.name("pickUpAddress")
    nullableStringAdapter.toJson(writer, value_.pickUpAddress)
    writer.name("pickUpPhone")
    nullableStringAdapter.toJson(writer, value_.pickUpPhone)
    writer.name("txt")
    nullableStringAdapter.toJson(writer, value_.txt)
    writer.endObject()
  }
}
