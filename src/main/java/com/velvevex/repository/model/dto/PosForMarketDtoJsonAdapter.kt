/*
 * Converts PosForMarketDto to and from JSON as an object with one required districtCode string.
 * fromJson reads into a nullable local and skips unknown names. It builds the object only once the
 * whole object is consumed.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PosForMarketDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PosForMarketDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("districtCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "districtCode")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PosForMarketDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): PosForMarketDto {
    var districtCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once; for example, {"districtCode":null} fails before
        // endObject.
        0 -> districtCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("districtCode",
            "districtCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PosForMarketDto(
        districtCode = districtCode ?: throw Util.missingProperty("districtCode", "districtCode",
            reader)
    )
  }

  /**
   * Writes exactly one member; a null value_ throws rather than writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: PosForMarketDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("districtCode")
    stringAdapter.toJson(writer, value_.districtCode)
    writer.endObject()
  }
}
