/*
 * Converts OrderCopyEntity to and from JSON when the object carries no fields. Parsing reads any
 * JSON object, discards every member and returns a new no-argument instance. Writing turns any
 * non-null value into {}.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderCopyEntityJsonAdapter(moshi: Moshi) : JsonAdapter<OrderCopyEntity>() {
  /**
   * The name list is empty, so selectName never matches and every member falls through to the skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): OrderCopyEntity {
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
    // Input such as {"a":1} still gives an empty instance, because its values are skipped and not
    // stored.
    return OrderCopyEntity()
  }

  override fun toJson(writer: JsonWriter, value: OrderCopyEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OrderCopyEntity").append(')')
    }
}
