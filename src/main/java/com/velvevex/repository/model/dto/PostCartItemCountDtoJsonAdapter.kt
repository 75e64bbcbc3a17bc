/*
 * Converts PostCartItemCountDto to and from a JSON object with the string members storeId and
 * cartId. Both directions share the options table and one String adapter. Reading matches each key
 * against options and keeps the last value seen for each member. It builds the DTO only after
 * endObject, so a null or absent member throws an exception and never yields a partial object.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PostCartItemCountDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostCartItemCountDto>() {
  @JvmField val options: JsonReader.Options = JsonReader.Options.of("storeId", "cartId")

  @JvmField val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "storeId")

  /**
   * The capacity of 42 is the exact length: 21 characters for the prefix, 20 for the type name and
   * 1 for the closing paren.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PostCartItemCountDto").append(')') }

  public override fun fromJson(reader: JsonReader): PostCartItemCountDto {
    var storeId: String? = null
    var cartId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 for storeId, 1 for cartId), or -1 for any
      // other key.
      when (reader.selectName(options)) {
        0 -> storeId =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId", "storeId",
            reader)
        1 -> cartId =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartId", "cartId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PostCartItemCountDto(
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, dto: PostCartItemCountDto?) {
    // A null DTO is rejected here; callers who need to write null must use the adapter's
    // nullSafe() wrapper.
    if (dto == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, dto.storeId)
    writer.name("cartId")
    stringAdapter.toJson(writer, dto.cartId)
    writer.endObject()
  }
}
