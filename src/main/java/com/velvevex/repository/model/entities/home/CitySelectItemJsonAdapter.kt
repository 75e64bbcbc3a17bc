/*
 * Maps CitySelectItem to and from a JSON object with two required string keys, cityId and
 * cityName, and one String adapter serves both. Keys may arrive in any order, and unknown ones are
 * skipped. The inherited type is neither read nor written, so a parsed item gets CITY from its
 * superclass constructor.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CitySelectItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CitySelectItem>() {

  private val options: JsonReader.Options = JsonReader.Options.of("cityId", "cityName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cityId")

  override fun toString(): String = "GeneratedJsonAdapter(CitySelectItem)"

  override fun fromJson(reader: JsonReader): CitySelectItem {
    reader.beginObject()
    var cityId: String? = null
    var cityName: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for either key fails at once, naming both the Kotlin and JSON names. An
          // absent key fails only after the object ends, in the constructor call below.
          cityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityId", "cityId",
              reader)
        }
        1 -> {
          cityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityName",
              "cityName", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CitySelectItem(
        cityId = cityId ?: throw Util.missingProperty("cityId", "cityId", reader),
        cityName = cityName ?: throw Util.missingProperty("cityName", "cityName", reader)
    )
  }

  /**
   * Writes cityId then cityName; a null item throws rather than producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: CitySelectItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cityId")
    stringAdapter.toJson(writer, value.cityId)
    writer.name("cityName")
    stringAdapter.toJson(writer, value.cityName)
    writer.endObject()
  }
}
