/*
 * Maps SaveOrderNoteDto to and from a three-member JSON object of strings. The read path collects
 * the members into nullable locals in whatever order the keys arrive. After endObject it checks
 * all three and constructs the DTO. The write path emits them in the fixed order cartId,
 * orderNote, storeId. One String adapter serves every member because each is a plain non-null
 * string with no qualifier annotations.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SaveOrderNoteDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SaveOrderNoteDto>() {
  @JvmField val options: JsonReader.Options = JsonReader.Options.of("cartId", "orderNote", "storeId")

  @JvmField val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "cartId")

  /**
   * 38 is the exact length: 21 + 16 for the type name + 1.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SaveOrderNoteDto").append(')') }

  public override fun fromJson(reader: JsonReader): SaveOrderNoteDto {
    var cartId: String? = null
    var orderNote: String? = null
    var storeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows the options order: 0 cartId, 1 orderNote, 2 storeId. -1 means an
      // unlisted key, and its value is skipped.
      when (reader.selectName(options)) {
        0 -> cartId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cartId", "cartId", reader)
        1 -> orderNote = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("orderNote", "orderNote", reader)
        2 -> storeId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("storeId", "storeId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"cartId":"a","storeId":"b"} gets through the loop but fails here with
    // missingProperty for orderNote.
    return SaveOrderNoteDto(
        cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
        orderNote = orderNote ?: throw Util.missingProperty("orderNote", "orderNote", reader),
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, dto: SaveOrderNoteDto?) {
    if (dto == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cartId")
    stringAdapter.toJson(writer, dto.cartId)
    writer.name("orderNote")
    stringAdapter.toJson(writer, dto.orderNote)
    writer.name("storeId")
    stringAdapter.toJson(writer, dto.storeId)
    writer.endObject()
  }
}
