/*
 * Converts PromoCodeEntity to and from JSON when the object has no fields. fromJson walks the
 * whole object, skipping each name and value, and then returns a new empty instance. toJson emits
 * {} and throws on null, so nullable use requires nullSafe().
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PromoCodeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PromoCodeEntity>() {
  /**
   * The list of known names is empty, so every key reaches the skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): PromoCodeEntity {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PromoCodeEntity()
  }

  override fun toJson(writer: JsonWriter, value: PromoCodeEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PromoCodeEntity").append(')')
    }
}
