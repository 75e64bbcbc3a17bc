/*
 * Reads and writes ClearCheckoutCartDto as a four-key JSON object, passing each value to a String,
 * primitive Boolean or nullable String adapter taken from Moshi. fromJson rejects JSON null for
 * the first three keys and tracks in a bit mask whether selectability and pickUpStore appeared.
 * When both appeared it calls the constructor directly; otherwise a cached defaults constructor
 * receives the mask. toJson always writes all four keys in a fixed order.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ClearCheckoutCartDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClearCheckoutCartDto>() {
  /**
   * Indexes here are what selectName returns, so they must match the when branches in fromJson;
   * unlisted keys give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("storeId", "cartId",
      "selectability", "pickUpStore")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "selectability")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pickUpStore")

  /**
   * Looked up on the first read that lacks an optional key, then reused; Volatile makes the stored
   * reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ClearCheckoutCartDto>? = null

  /**
   * 42 = 21 for the prefix, 20 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ClearCheckoutCartDto").append(')') }

  override fun fromJson(reader: JsonReader): ClearCheckoutCartDto {
    var storeId: String? = null
    var cartId: String? = null
    // False rather than null, because the reflective call needs a value for the primitive
    // parameter even when the key is absent.
    var selectability: Boolean? = false
    var pickUpStore: String? = null
    // A cleared bit marks a parameter that was read, a set bit one left to its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          storeId = stringAdapter.fromJson(reader)
          if (storeId == null) {
            throw Util.unexpectedNull("storeId", "storeId", reader)
          }
        }
        1 -> {
          cartId = stringAdapter.fromJson(reader)
          if (cartId == null) {
            throw Util.unexpectedNull("cartId", "cartId", reader)
          }
        }
        2 -> {
          selectability = booleanAdapter.fromJson(reader)
          if (selectability == null) {
            throw Util.unexpectedNull("selectability", "selectability", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          pickUpStore = nullableStringAdapter.fromJson(reader)
          // Cleared even when the value is JSON null, so an explicit null replaces the default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 2 and 3 both cleared means both optional keys were read. With only selectability
    // present, mask0 is 0xfffffffb, so the reflective path runs and pickUpStore takes its default.
    if (mask0 == 0xfffffff3.toInt()) {
      return ClearCheckoutCartDto(
          storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
          cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
          selectability = selectability!!,
          pickUpStore = pickUpStore
      )
    }
    val localConstructorRef: Constructor<ClearCheckoutCartDto> = this.constructorRef
        ?: ClearCheckoutCartDto::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // The mask tells the constructor which defaults to apply; the trailing null fills its marker
    // parameter.
    return localConstructorRef.newInstance(
        storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
        selectability,
        pickUpStore,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClearCheckoutCartDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.name("cartId")
    stringAdapter.toJson(writer, value_.cartId)
    writer.name("selectability")
    booleanAdapter.toJson(writer, value_.selectability)
    writer.name("pickUpStore")
    nullableStringAdapter.toJson(writer, value_.pickUpStore)
    writer.endObject()
  }
}
