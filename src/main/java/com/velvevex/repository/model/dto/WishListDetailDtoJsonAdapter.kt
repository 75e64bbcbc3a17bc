/*
 * Converts WishListDetailDto to and from JSON, where storeId, listId and page must all be present
 * and non-null. fromJson reads known names in any order, skips unknown ones, and then builds the
 * object directly because no field has a default. toJson writes the three fields in declaration
 * order.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WishListDetailDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WishListDetailDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("storeId", "listId", "page")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "page")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("WishListDetailDto").append(')') }

  override fun fromJson(reader: JsonReader): WishListDetailDto {
    var storeId: String? = null
    var listId: String? = null
    // Boxed Int, so that null can mean "not seen yet" until the final check.
    var page: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "storeId", reader)
        1 -> listId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listId", "listId",
            reader)
        // An explicit JSON null throws unexpectedNull here, while an absent key throws
        // missingProperty after the loop.
        2 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked in order, so an object missing both listId and page reports listId first.
    return WishListDetailDto(
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        listId = listId ?: throw Util.missingProperty("listId", "listId", reader),
        page = page ?: throw Util.missingProperty("page", "page", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WishListDetailDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.name("listId")
    stringAdapter.toJson(writer, value_.listId)
    writer.name("page")
    intAdapter.toJson(writer, value_.page)
    writer.endObject()
  }
}
