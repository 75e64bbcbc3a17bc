/*
 * Converts OrderCopyDto to and from JSON. fromJson fills two locals from the matched names using
 * one shared non-null String adapter. It then checks that both are present before calling the
 * constructor directly, since neither field has a default.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderCopyDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderCopyDto>() {
  /**
   * Position 0 is orderId and 1 is storeId, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "storeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OrderCopyDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): OrderCopyDto {
    var orderId: String? = null
    var storeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here with unexpectedNull, while a missing name fails later with
        // missingProperty.
        0 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
            "orderId", reader)
        1 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "storeId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched name and skipValue drops its whole value, nested objects
          // included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a name repeats, the last value read wins, since each branch overwrites its local.
    return OrderCopyDto(
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderCopyDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.endObject()
  }
}
