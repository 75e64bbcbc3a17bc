/*
 * Reads and writes MergeOrderDto as a JSON object through Moshi. Keys are matched by their
 * position in options, and unknown keys are skipped. The two required ids fail whether they arrive
 * as null or are absent. toJson writes the four keys in a fixed order.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MergeOrderDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MergeOrderDto>() {
  /**
   * Positions 0 to 3 here must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "storeId", "cartId",
      "pickUpStore")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cartId")

  override fun toString(): String = "GeneratedJsonAdapter(MergeOrderDto)"

  override fun fromJson(reader: JsonReader): MergeOrderDto {
    var orderId: String? = null
    var storeId: String? = null
    var cartId: String? = null
    // Starts as "" to mirror the class default, so an absent pickUpStore key yields "", but
    // "pickUpStore": null yields null.
    var pickUpStore: String? = ""
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null orderId or storeId value throws immediately, without waiting for the missing-key
        // check.
        0 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
            "orderId", reader)
        1 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "storeId", reader)
        2 -> cartId = nullableStringAdapter.fromJson(reader)
        3 -> pickUpStore = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent orderId or storeId throws here, while an absent cartId stays null.
    return MergeOrderDto(
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        cartId = cartId,
        pickUpStore = pickUpStore
    )
  }

  override fun toJson(writer: JsonWriter, value: MergeOrderDto?) {
    // A null DTO cannot be written; callers that need this must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)
    writer.name("storeId")
    stringAdapter.toJson(writer, value.storeId)
    writer.name("cartId")
    nullableStringAdapter.toJson(writer, value.cartId)
    writer.name("pickUpStore")
    nullableStringAdapter.toJson(writer, value.pickUpStore)
    writer.endObject()
  }
}
