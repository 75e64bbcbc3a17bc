/*
 * Reads and writes LogoutDto as a JSON object with no properties. fromJson consumes any object and
 * discards every member, and toJson writes {}.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LogoutDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutDto>() {
  /**
   * With no names, selectName never matches, so every member falls to the -1 skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LogoutDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): LogoutDto {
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
    // A fresh instance per call, since the class holds no state.
    return LogoutDto()
  }

  public override fun toJson(writer: JsonWriter, value_: LogoutDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
