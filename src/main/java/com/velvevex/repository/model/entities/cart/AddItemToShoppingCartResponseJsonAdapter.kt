/*
 * Reads and writes AddItemToShoppingCartResponse as a JSON object with no known keys. fromJson
 * consumes the whole object and returns a fresh instance, and toJson writes an empty object.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AddItemToShoppingCartResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddItemToShoppingCartResponse>() {

  /**
   * With no names listed, selectName returns -1 for every key, so every entry goes to the skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(AddItemToShoppingCartResponse)"

  override fun fromJson(reader: JsonReader): AddItemToShoppingCartResponse {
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
    return AddItemToShoppingCartResponse()
  }

  override fun toJson(writer: JsonWriter, value_: AddItemToShoppingCartResponse?) {
    // Null input is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
