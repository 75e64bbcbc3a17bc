/*
 * Converts NotifyMeDto to and from a JSON object with two required string fields, storeId and
 * productId. fromJson reads names in any order, matches each against options and skips unknown
 * ones, and builds the DTO only after the object is closed. toJson writes both fields in a fixed
 * order through the same string adapter.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotifyMeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NotifyMeDto>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is storeId and 1 is
   * productId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("storeId", "productId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "storeId")

  override fun toString(): String = "GeneratedJsonAdapter(NotifyMeDto)"

  override fun fromJson(reader: JsonReader): NotifyMeDto {
    reader.beginObject()
    var storeId: String? = null
    var productId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a known field throws right here, before the missing-property
          // check after endObject is reached.
          storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "storeId", reader)
        }
        1 -> {
          productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
              "productId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotifyMeDto(
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: NotifyMeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.endObject()
  }
}
