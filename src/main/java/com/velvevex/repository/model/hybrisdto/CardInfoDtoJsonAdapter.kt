/*
 * Converts CardInfoDto to and from a JSON object with Moshi and requires all four string fields.
 * fromJson walks the object key by key and matches each name against a fixed options table. Every
 * match goes through one shared String adapter, and the DTO is built only after endObject. toJson
 * writes the four keys back in a fixed order.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CardInfoDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardInfoDto>() {
  /**
   * Option indexes 0 to 3 follow this order, and the when branches in fromJson depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardNumber", "cartId", "storeId",
      "pickUpStore")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardNumber")

  /**
   * Capacity 33 is the exact length of "GeneratedJsonAdapter(CardInfoDto)" (21 + 11 + 1).
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CardInfoDto").append(')') }

  override fun fromJson(reader: JsonReader): CardInfoDto {
    var cardNumber: String? = null
    var cartId: String? = null
    var storeId: String? = null
    var pickUpStore: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, while an absent key is caught only after the loop. A
        // repeated key overwrites the earlier value.
        0 -> cardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNumber",
            "cardNumber", reader)
        1 -> cartId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartId",
            "cartId", reader)
        2 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "storeId", reader)
        3 -> pickUpStore = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickUpStore",
            "pickUpStore", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that is still null here never appeared in the object, so missingProperty throws. For
    // example, {"cardNumber":"1"} passes the cardNumber check and fails on cartId.
    return CardInfoDto(
        cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader),
        cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        pickUpStore = pickUpStore ?: throw Util.missingProperty("pickUpStore", "pickUpStore",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CardInfoDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardNumber")
    stringAdapter.toJson(writer, value.cardNumber)
    writer.name("cartId")
    stringAdapter.toJson(writer, value.cartId)
    writer.name("storeId")
    stringAdapter.toJson(writer, value.storeId)
    writer.name("pickUpStore")
    stringAdapter.toJson(writer, value.pickUpStore)
    writer.endObject()
  }
}
