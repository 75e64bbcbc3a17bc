/*
 * Converts CouponDto to and from a JSON object with one key, storeId, whose value may be a string
 * or null. fromJson skips any other key and returns a CouponDto even when storeId is absent;
 * toJson writes the key every time.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CouponDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CouponDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("storeId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "storeId")

  /**
   * 31 = 21 for the prefix, 9 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("CouponDto").append(')') }

  override fun fromJson(reader: JsonReader): CouponDto {
    var storeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check here, so a JSON null and a missing key both give a null storeId.
        0 -> storeId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CouponDto(
        storeId = storeId,
    )
  }

  override fun toJson(writer: JsonWriter, value_: CouponDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    nullableStringAdapter.toJson(writer, value_.storeId)
    writer.endObject()
  }
}
