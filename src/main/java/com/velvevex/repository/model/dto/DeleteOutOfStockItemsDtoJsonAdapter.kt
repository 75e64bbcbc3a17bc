/*
 * Reads and writes DeleteOutOfStockItemsDto as a JSON object with one string member, "storeId".
 * fromJson scans every name, keeps the storeId value and skips all others. It constructs the DTO
 * only after endObject, and toJson writes the same single key.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeleteOutOfStockItemsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteOutOfStockItemsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("storeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "storeId")

  override fun toString(): String = "GeneratedJsonAdapter(DeleteOutOfStockItemsDto)"

  override fun fromJson(reader: JsonReader): DeleteOutOfStockItemsDto {
    var storeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "storeId" and -1 for any other name; a repeated storeId
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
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
    // An object without storeId, such as {"other":1}, reaches this point with storeId still null,
    // so missingProperty throws.
    return DeleteOutOfStockItemsDto(
      storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DeleteOutOfStockItemsDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value.storeId)
    writer.endObject()
  }
}
