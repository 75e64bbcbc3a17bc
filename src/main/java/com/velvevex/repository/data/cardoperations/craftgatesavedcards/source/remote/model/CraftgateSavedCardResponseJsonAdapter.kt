/*
 * Converts between JSON objects and CraftgateSavedCardResponse with Moshi, mapping nine keys to
 * seven string and two boolean properties. fromJson reads the object once, storing each known
 * key's value and clearing that key's bit in a mask. It then uses the plain constructor when every
 * key was seen; otherwise it uses a reflected defaults constructor, found once and kept in
 * cachedConstructor, which fills the unseen parameters from their declared defaults. toJson writes
 * all nine keys back in a fixed order.
 */
package com.velvevex.repository.data.cardoperations.craftgatesavedcards.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CraftgateSavedCardResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CraftgateSavedCardResponse>() {
  /**
   * The position of each name is the index selectName returns, which picks the when branch and the
   * mask bit (index n clears bit 1 shl n), so reordering these names means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bankName", "bankShortName",
      "cardNumber", "bankCode", "bin", "cardToken", "cartType", "useThreeD", "isDebitCard")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "bankName")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "useThreeD")

  /**
   * Volatile, so a constructor stored by one thread is seen by other threads; until it is stored,
   * a thread may look it up itself.
   */
  @Volatile
  private var cachedConstructor: Constructor<CraftgateSavedCardResponse>? = null

  public override fun fromJson(reader: JsonReader): CraftgateSavedCardResponse {
    var bankName: String? = null
    var bankShortName: String? = null
    var cardNumber: String? = null
    var bankCode: String? = null
    var bin: String? = null
    var cardToken: String? = null
    var cartType: String? = null
    var useThreeD: Boolean? = null
    var isDebitCard: Boolean? = null
    // All bits start set, and a bit still set after the loop marks a key absent from the JSON. A
    // key present with a null value still clears its bit, so null is passed rather than the
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key runs its branch again, and the later value replaces the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          bankName = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001 as Int).inv()
        }
        1 -> {
          bankShortName = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002 as Int).inv()
        }
        2 -> {
          cardNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004 as Int).inv()
        }
        3 -> {
          bankCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000008 as Int).inv()
        }
        4 -> {
          bin = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000010 as Int).inv()
        }
        5 -> {
          cardToken = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000020 as Int).inv()
        }
        6 -> {
          cartType = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000040 as Int).inv()
        }
        7 -> {
          useThreeD = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000080 as Int).inv()
        }
        8 -> {
          isDebitCard = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000100 as Int).inv()
        }
      }
    }
    reader.endObject()
    // ~0x1ff has only the low nine bits clear, so it matches exactly when all nine keys were read
    // and no defaults are needed.
    return if (mask0 == 0x000001ff.inv()) {
      CraftgateSavedCardResponse(
        bankName = bankName,
        bankShortName = bankShortName,
        cardNumber = cardNumber,
        bankCode = bankCode,
        bin = bin,
        cardToken = cardToken,
        cartType = cartType,
        useThreeD = useThreeD,
        isDebitCard = isDebitCard
      )
    } else {
      // Example: if only isDebitCard is missing, mask0 is ~0xff and bit 0x100 is still set, so the
      // defaults constructor takes isDebitCard's default. The upper set bits are passed along as
      // they are, and the trailing null fills the marker parameter.
      val localConstructor: Constructor<CraftgateSavedCardResponse> = this.cachedConstructor ?:
          CraftgateSavedCardResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      localConstructor.newInstance(
          bankName,
          bankShortName,
          cardNumber,
          bankCode,
          bin,
          cardToken,
          cartType,
          useThreeD,
          isDebitCard,
          mask0,
          null
      )
    }
  }

  /**
   * Every property is written, nulls included; whether a null value actually appears depends on
   * the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: CraftgateSavedCardResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bankName")
    stringAdapter.toJson(writer, value.bankName)
    writer.name("bankShortName")
    stringAdapter.toJson(writer, value.bankShortName)
    writer.name("cardNumber")
    stringAdapter.toJson(writer, value.cardNumber)
    writer.name("bankCode")
    stringAdapter.toJson(writer, value.bankCode)
    writer.name("bin")
    stringAdapter.toJson(writer, value.bin)
    writer.name("cardToken")
    stringAdapter.toJson(writer, value.cardToken)
    writer.name("cartType")
    stringAdapter.toJson(writer, value.cartType)
    writer.name("useThreeD")
    booleanAdapter.toJson(writer, value.useThreeD)
    writer.name("isDebitCard")
    booleanAdapter.toJson(writer, value.isDebitCard)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CraftgateSavedCardResponse").append(')') }
}
