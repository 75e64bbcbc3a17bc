/*
 * Converts SaveOrderNoteEntity to and from JSON with no mapped fields. Reading consumes the full
 * object between beginObject and endObject and throws every member away, then builds an empty
 * instance. Writing produces {} for any non-null value and throws on null unless the adapter is
 * wrapped with nullSafe().
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SaveOrderNoteEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SaveOrderNoteEntity>() {
  /**
   * Because the options list is empty, selectName finds no index and each key is skipped with its
   * value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): SaveOrderNoteEntity {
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
    return SaveOrderNoteEntity()
  }

  override fun toJson(writer: JsonWriter, value: SaveOrderNoteEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SaveOrderNoteEntity")
          .append(')')
    }
}
