/*
 * Reads and writes CraftgateSavedCardsResponse as JSON with Moshi, following the @Json names of
 * its four properties. fromJson collects each known key and hands the card list to a parameterized
 * list adapter. A bit mask records only the two keys whose properties have defaults. It then uses
 * the plain constructor if both were seen, else a cached reflected defaults constructor. toJson
 * writes all four keys in a fixed order and throws on a null value.
 */
package com.velvevex.repository.data.cardoperations.craftgatesavedcards.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CraftgateSavedCardsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CraftgateSavedCardsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result", "cardList", "closed",
      "lidioPassContentList")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "result")

  /**
   * Each list element is parsed by the adapter moshi supplies for CraftgateSavedCardResponse; the
   * parameterized type keeps the element type that a raw List would lose.
   */
  private val listAdapter: JsonAdapter<List<CraftgateSavedCardResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CraftgateSavedCardResponse::class.java),
      emptySet(), "savedCards")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isMobilExpressClosed")

  private val nullableCraftgateSavedCardInfoResponseAdapter: JsonAdapter<CraftgateSavedCardInfoResponse?>
      = moshi.adapter(CraftgateSavedCardInfoResponse::class.java, emptySet(),
      "craftgateSavedCardInfoResponse")

  @Volatile
  private var cachedConstructor: Constructor<CraftgateSavedCardsResponse>? = null

  public override fun fromJson(reader: JsonReader): CraftgateSavedCardsResponse {
    var result: String? = null
    var savedCards: List<CraftgateSavedCardResponse>? = null
    var isMobilExpressClosed: Boolean? = null
    var craftgateSavedCardInfoResponse: CraftgateSavedCardInfoResponse? = null
    // Only bits 2 and 3 (closed and lidioPassContentList) are ever cleared; result and cardList
    // have no defaults, so a missing one simply stays null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> result = stringAdapter.fromJson(reader)
        1 -> savedCards = listAdapter.fromJson(reader)
        2 -> {
          isMobilExpressClosed = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004 as Int).inv()
        }
        3 -> {
          craftgateSavedCardInfoResponse =
              nullableCraftgateSavedCardInfoResponseAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000008 as Int).inv()
        }
      }
    }
    reader.endObject()
    // ~0x0000000c has just bits 2 and 3 clear, so the plain constructor runs only when both
    // defaulted keys were present.
    return if (mask0 == 0x0000000c.inv()) {
      CraftgateSavedCardsResponse(
        result = result,
        savedCards = savedCards,
        isMobilExpressClosed = isMobilExpressClosed,
        craftgateSavedCardInfoResponse = craftgateSavedCardInfoResponse
      )
    } else {
      // Example: JSON without closed leaves bit 2 set, so mask0 is ~0x8 and isMobilExpressClosed
      // takes its default false, whereas "closed": null yields null.
      val localConstructor: Constructor<CraftgateSavedCardsResponse> = this.cachedConstructor ?:
          CraftgateSavedCardsResponse::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Boolean::class.javaObjectType,
          CraftgateSavedCardInfoResponse::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      localConstructor.newInstance(
          result,
          savedCards,
          isMobilExpressClosed,
          craftgateSavedCardInfoResponse,
          mask0,
          null
      )
    }
  }

  /**
   * Only a null top-level value throws; null properties inside a present object are still passed
   * to the writer.
   */
  public override fun toJson(writer: JsonWriter, value: CraftgateSavedCardsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    stringAdapter.toJson(writer, value.result)
    writer.name("cardList")
    listAdapter.toJson(writer, value.savedCards)
    writer.name("closed")
    booleanAdapter.toJson(writer, value.isMobilExpressClosed)
    writer.name("lidioPassContentList")
    nullableCraftgateSavedCardInfoResponseAdapter.toJson(writer,
        value.craftgateSavedCardInfoResponse)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CraftgateSavedCardsResponse").append(')') }
}
