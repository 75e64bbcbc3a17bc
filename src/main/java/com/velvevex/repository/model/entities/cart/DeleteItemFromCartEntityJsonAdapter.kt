/*
 * Converts DeleteItemFromCartEntity to and from JSON. Reading accepts any object and discards all
 * of its contents. Writing always produces an empty object "{}". Null values are rejected on
 * write.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeleteItemFromCartEntityJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteItemFromCartEntity>() {
  /**
   * With no names registered, selectName returns -1 for every key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DeleteItemFromCartEntity").append(')') }

  override fun fromJson(reader: JsonReader): DeleteItemFromCartEntity {
    reader.beginObject()
    while (reader.hasNext()) {
      // Every key goes through this branch, so each name and value is skipped, nested values
      // included.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeleteItemFromCartEntity(
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteItemFromCartEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
