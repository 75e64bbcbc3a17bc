/*
 * Converts DeleteGiftWrapDto to and from a JSON object with the two string members "orderId" and
 * "storeId", using Moshi's shared String adapter for both values. Reading walks the object's names
 * once and matches them against a prepared options table. The DTO is built only after the closing
 * brace has been consumed.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeleteGiftWrapDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteGiftWrapDto>() {
  /**
   * Index order here decides the when branches below: "orderId" is 0 and "storeId" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "storeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "orderId")

  override fun toString(): String = "GeneratedJsonAdapter(DeleteGiftWrapDto)"

  override fun fromJson(reader: JsonReader): DeleteGiftWrapDto {
    var orderId: String? = null
    var storeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name absent from the options yields -1, and a key appearing twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "orderId",
              reader)
        }
        1 -> {
          storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
              "storeId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key is missing from the object, missingProperty throws instead of returning a
    // partial DTO.
    return DeleteGiftWrapDto(
      orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
      storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DeleteGiftWrapDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)
    writer.name("storeId")
    stringAdapter.toJson(writer, value.storeId)
    writer.endObject()
  }
}
