/*
 * Maps ProductDetailDto to and from a JSON object with required productId and storeId strings.
 * fromJson loops over names until hasNext is false, routes each one through options, and requires
 * both values after endObject. toJson writes productId and then storeId.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductDetailDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailDto>() {
  /**
   * selectName returns these positions: 0 selects productId, 1 selects storeId, and -1 means a
   * name that is not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "storeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "productId")

  override fun toString(): String = "GeneratedJsonAdapter(ProductDetailDto)"

  override fun fromJson(reader: JsonReader): ProductDetailDto {
    reader.beginObject()
    var productId: String? = null
    var storeId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
              "productId", reader)
        }
        1 -> {
          storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
              "storeId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so that the reader is positioned at the
          // next name. A nested object or array value is skipped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductDetailDto(
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: ProductDetailDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.endObject()
  }
}
