/*
 * Reads and writes HomeEntity, which carries no properties, as a JSON object. fromJson consumes
 * any object and discards every key and value, so {"a":1} and {} both yield a fresh HomeEntity.
 * toJson emits {} for any non-null value.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for [HomeEntity].
 *
 * See [HomeEntity].
 */
public class HomeEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeEntity>() {
  /**
   * The table is empty, so selectName returns -1 for every key and each one is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun toString(): String = "GeneratedJsonAdapter(HomeEntity)"

  public override fun fromJson(reader: JsonReader): HomeEntity {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HomeEntity()
  }

  public override fun toJson(writer: JsonWriter, value_: HomeEntity?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
