/*
 * Reads and writes UpdateCartEntity as a JSON object that carries no data.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UpdateCartEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateCartEntity>() {
  /**
   * No names are listed, so selectName returns -1 for every key. fromJson then skips every name
   * and value, nested ones included, and returns a fresh instance whatever the input held.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(UpdateCartEntity)"

  public override fun fromJson(reader: JsonReader): UpdateCartEntity {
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
    return UpdateCartEntity()
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateCartEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output is always the empty object {}.
    writer.beginObject()
    writer.endObject()
  }
}
