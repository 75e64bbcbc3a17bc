/*
 * Converts InstallmentOptionsDto to and from a JSON object holding the string members "storeId"
 * and "productId". A single Moshi String adapter, obtained at construction, decodes and encodes
 * both values. fromJson collects the two values in any key order and ignores unrelated keys. It
 * constructs the DTO only after endObject.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InstallmentOptionsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InstallmentOptionsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("storeId", "productId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "storeId")

  override fun toString(): String = "GeneratedJsonAdapter(InstallmentOptionsDto)"

  override fun fromJson(reader: JsonReader): InstallmentOptionsDto {
    var storeId: String? = null
    var productId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // 0 means "storeId" and 1 means "productId", matching the options order; a key seen twice
      // keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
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
          // Both the name and its whole value, including any nested object or array, are consumed
          // so that the loop stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InstallmentOptionsDto(
      storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
      productId = productId ?: throw Util.missingProperty("productId", "productId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: InstallmentOptionsDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value.storeId)
    writer.name("productId")
    stringAdapter.toJson(writer, value.productId)
    writer.endObject()
  }
}
