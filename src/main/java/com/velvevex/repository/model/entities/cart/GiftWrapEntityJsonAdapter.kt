/*
 * Converts GiftWrapEntity to and from JSON with keys "msg" and "giftWrapList". fromJson reads the
 * message as nullable and builds the list through an adapter for List<GiftWrapItem> obtained from
 * the Moshi instance. A missing or null "giftWrapList" throws, while "msg" may be absent or null.
 * toJson writes both keys, including a null message.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GiftWrapEntityJsonAdapter(moshi: Moshi) : JsonAdapter<GiftWrapEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("msg", "giftWrapList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * A parameterized type is needed so Moshi resolves an adapter for the list's element type, not
   * for a raw List.
   */
  private val listOfGiftWrapItemAdapter: JsonAdapter<List<GiftWrapItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GiftWrapItem::class.java),
      emptySet(), "giftWrapList")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("GiftWrapEntity").append(')') }

  override fun fromJson(reader: JsonReader): GiftWrapEntity {
    var message: String? = null
    var giftWrapList: List<GiftWrapItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key and an explicit null both leave message null, so no presence tracking is
        // needed.
        0 -> message = nullableStringAdapter.fromJson(reader)
        1 -> {
          // An explicit JSON null for the list throws here.
          giftWrapList = listOfGiftWrapItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "giftWrapList", "giftWrapList", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "giftWrapList" key leaves the local null, and the elvis throws.
    return GiftWrapEntity(
        message = message,
        giftWrapList = giftWrapList ?: throw Util.missingProperty("giftWrapList", "giftWrapList",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GiftWrapEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("giftWrapList")
    listOfGiftWrapItemAdapter.toJson(writer, value_.giftWrapList)
    writer.endObject()
  }
}
