/*
 * Converts CustomUrlDto to and from a JSON object with the string keys url and storeId, reading
 * and writing both through one String adapter. fromJson accepts the keys in any order, skips
 * others, and fails on a JSON null or a missing key; toJson writes both keys in a fixed order.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CustomUrlDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomUrlDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "storeId")

  /**
   * Reused for storeId as well, though it was looked up under the name url.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * 34 = 21 for the prefix, 12 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CustomUrlDto").append(')') }

  override fun fromJson(reader: JsonReader): CustomUrlDto {
    var url: String? = null
    var storeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader)
          // unexpectedNull covers a key that is present with JSON null; missingProperty at
          // construction covers a key never seen.
          if (url == null) {
            throw Util.unexpectedNull("url", "url", reader)
          }
        }
        1 -> {
          storeId = stringAdapter.fromJson(reader)
          if (storeId == null) {
            throw Util.unexpectedNull("storeId", "storeId", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CustomUrlDto(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CustomUrlDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.endObject()
  }
}
