/*
 * Reads and writes CargoTrackingInfo as a JSON object with desc and title. title must be present
 * and non-null, desc may be absent or null, and unknown names are skipped.
 */
package com.velvevex.repository.model.entities.account.order.cargotracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CargoTrackingInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CargoTrackingInfo>() {
  /**
   * Index 0 maps to desc and index 1 maps to title in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("desc", "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "desc")

  /**
   * A non-null adapter, so a JSON null title is turned into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toString(): String = "GeneratedJsonAdapter(CargoTrackingInfo)"

  override fun fromJson(reader: JsonReader): CargoTrackingInfo {
    var desc: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> desc = nullableStringAdapter.fromJson(reader)
        // An explicit null fails here; an absent title fails after endObject with missingProperty.
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CargoTrackingInfo(
        desc = desc, title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  /**
   * Writes desc first and then title, whatever order the input had.
   */
  override fun toJson(writer: JsonWriter, value_: CargoTrackingInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("desc")
    nullableStringAdapter.toJson(writer, value_.desc)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
