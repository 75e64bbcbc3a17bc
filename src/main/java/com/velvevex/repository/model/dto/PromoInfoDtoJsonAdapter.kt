/*
 * Reads and writes PromoInfoDto as a JSON object with the string members storeId and code.
 * fromJson runs each key through the shared options table, fills one local per member and skips
 * unknown keys. It constructs the DTO once the object closes. toJson writes the two members in a
 * fixed order using the same String adapter.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PromoInfoDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromoInfoDto>() {
  @JvmField val options: JsonReader.Options = JsonReader.Options.of("storeId", "code")

  @JvmField val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "storeId")

  /**
   * 34 = 21 prefix characters + 12 for PromoInfoDto + 1 for the closing paren.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PromoInfoDto").append(')') }

  public override fun fromJson(reader: JsonReader): PromoInfoDto {
    var storeId: String? = null
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either member throws at once, and a repeated key overwrites the earlier
        // value.
        0 -> storeId =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId", "storeId", reader)
        1 -> code =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PromoInfoDto(
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, dto: PromoInfoDto?) {
    if (dto == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, dto.storeId)
    writer.name("code")
    stringAdapter.toJson(writer, dto.code)
    writer.endObject()
  }
}
