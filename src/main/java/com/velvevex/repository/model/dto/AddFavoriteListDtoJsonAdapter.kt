/*
 * Converts between JSON objects and AddFavoriteListDto with Moshi. No parameter has a default, so
 * values are passed straight to the constructor with no mask or reflected constructor. fromJson
 * collects values by key index and checks the required ones after the object ends; toJson writes
 * id, name and storeId in that order.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddFavoriteListDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AddFavoriteListDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "storeId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Capacity 40 matches 21 prefix characters, 18 of the class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AddFavoriteListDto").append(')') }

  override fun fromJson(reader: JsonReader): AddFavoriteListDto {
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var storeId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing or null id simply stays null.
        0 -> id = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for name throws unexpectedNull here, while an absent name throws
        // missingProperty after endObject.
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "storeId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked here, once all keys have been consumed.
    return AddFavoriteListDto(
        id = id,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddFavoriteListDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.endObject()
  }
}
