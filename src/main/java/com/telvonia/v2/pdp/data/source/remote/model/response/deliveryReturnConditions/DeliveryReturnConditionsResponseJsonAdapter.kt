/*
 * Converts DeliveryReturnConditionsResponse to and from a JSON object with the single key
 * deliveryOrReturnConditions, skipping any other keys on read and always writing that one key.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response.deliveryReturnConditions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DeliveryReturnConditionsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeliveryReturnConditionsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deliveryOrReturnConditions")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "deliveryOrReturnConditions")

  /**
   * Capacity 54 is the exact built length: a 21-character prefix, a 32-character class name and
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("DeliveryReturnConditionsResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): DeliveryReturnConditionsResponse {
    var deliveryOrReturnConditions: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last one wins.
        0 -> deliveryOrReturnConditions = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No mask is needed because the property has no default, so a missing key is passed as null,
    // the same as an explicit JSON null.
    return DeliveryReturnConditionsResponse(
        deliveryOrReturnConditions = deliveryOrReturnConditions
    )
  }

  /**
   * A null value throws, so wrap the adapter with nullSafe to write null.
   */
  public override fun toJson(writer: JsonWriter, value_: DeliveryReturnConditionsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deliveryOrReturnConditions")
    stringAdapter.toJson(writer, value_.deliveryOrReturnConditions)
    writer.endObject()
  }
}
