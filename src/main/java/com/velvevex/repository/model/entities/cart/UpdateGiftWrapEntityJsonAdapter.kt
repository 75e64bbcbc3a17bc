/*
 * Converts UpdateGiftWrapEntity to and from JSON without reading or writing any field. fromJson
 * steps through every member and skips it, keeping the reader balanced, and returns a new empty
 * instance. toJson writes an empty object, and a null value throws unless the adapter is wrapped
 * with nullSafe().
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateGiftWrapEntityJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateGiftWrapEntity>() {
  /**
   * The options list is empty, so no key ever matches and each one is dropped together with its
   * value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): UpdateGiftWrapEntity {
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
    return UpdateGiftWrapEntity()
  }

  override fun toJson(writer: JsonWriter, value: UpdateGiftWrapEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UpdateGiftWrapEntity")
          .append(')')
    }
}
