/*
 * Converts DeliveryAreaDTO to and from a JSON object holding two booleans, "isRegistered" and
 * "isPickUp", through one shared Moshi Boolean adapter. Each flag is first kept as a nullable
 * local, so the reader can tell an absent key from a present one. The DTO is built only after the
 * whole object is consumed.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeliveryAreaDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeliveryAreaDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isRegistered", "isPickUp")

  /**
   * One adapter serves both fields, and the "isRegistered" argument only names the property in
   * lookup error messages.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isRegistered")

  override fun toString(): String = "GeneratedJsonAdapter(DeliveryAreaDTO)"

  override fun fromJson(reader: JsonReader): DeliveryAreaDTO {
    var isRegistered: Boolean? = null
    var isPickUp: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isRegistered = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRegistered",
              "isRegistered", reader)
        }
        1 -> {
          isPickUp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPickUp",
              "isPickUp", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys are required: {"isRegistered":true} alone makes missingProperty throw for
    // isPickUp, because no default false is supplied.
    return DeliveryAreaDTO(
      isRegistered = isRegistered ?: throw Util.missingProperty("isRegistered", "isRegistered",
          reader),
      isPickUp = isPickUp ?: throw Util.missingProperty("isPickUp", "isPickUp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DeliveryAreaDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isRegistered")
    booleanAdapter.toJson(writer, value.isRegistered)
    writer.name("isPickUp")
    booleanAdapter.toJson(writer, value.isPickUp)
    writer.endObject()
  }
}
