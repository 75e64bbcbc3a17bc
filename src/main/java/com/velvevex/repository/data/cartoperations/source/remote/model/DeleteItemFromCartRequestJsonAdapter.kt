/*
 * Converts DeleteItemFromCartRequest to and from a JSON object with the keys storeId, cartId,
 * entryNumber and entryId. fromJson matches each key through options, reads its value with the
 * matching adapter, and records in a bit mask which defaulted keys appeared. After the object
 * closes, that mask decides between the plain constructor and a cached reflective one that fills
 * in defaults. toJson writes all four keys in a fixed order.
 */
package com.velvevex.repository.data.cartoperations.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DeleteItemFromCartRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeleteItemFromCartRequest>() {
  /**
   * The index of each name here is what selectName returns, and the when branches in fromJson rely
   * on it: 0 is storeId and 3 is entryId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("storeId", "cartId", "entryNumber",
      "entryId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeId")

  /**
   * Boxed Int type, so a JSON null for entryNumber reads as null instead of failing.
   */
  private val entryNumberAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "entryNumber")

  private val entryIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "entryId")

  /**
   * Looked up on the first read that leaves out a defaulted key, then reused; Volatile makes the
   * stored value visible to other threads.
   */
  @Volatile
  private var constructor: Constructor<DeleteItemFromCartRequest>? = null

  override fun fromJson(reader: JsonReader): DeleteItemFromCartRequest {
    var entryNumber: Int? = null
    var entryId: String? = null
    // All bits start set; clearing bit 2 or 3 marks entryNumber or entryId as present, even when
    // its JSON value is null.
    var mask0 = -1
    reader.beginObject()
    var storeId: String? = null
    var cartId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required string fails here at once, while a missing key is reported
        // only after the object ends.
        0 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "storeId", reader)
        1 -> cartId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartId",
            "cartId", reader)
        2 -> {
          entryNumber = entryNumberAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          entryId = entryIdAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 3).inv()
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, so this path runs only when both entryNumber and
    // entryId were present. With only entryNumber given, mask0 is 0xfffffffb, and bit 3 stays set,
    // so the else branch lets the constructor apply entryId's default.
    if (mask0 == 0xfffffff3.toInt()) {
      return DeleteItemFromCartRequest(
          storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
          cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
          entryNumber = entryNumber,
          entryId = entryId
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructor ?: DeleteItemFromCartRequest::class.java.getDeclaredConstructor(
              String::class.java, 
              String::class.java, 
              Int::class.javaObjectType, 
              String::class.java, 
              Int::class.javaPrimitiveType, 
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
      // The int before the trailing null is the mask, whose set bits select the declared defaults;
      // the null fills the marker parameter.
      return localConstructor.newInstance(
          storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
          cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
          entryNumber,
          entryId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DeleteItemFromCartRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value.storeId)
    writer.name("cartId")
    stringAdapter.toJson(writer, value.cartId)
    writer.name("entryNumber")
    entryNumberAdapter.toJson(writer, value.entryNumber)
    writer.name("entryId")
    entryIdAdapter.toJson(writer, value.entryId)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("DeleteItemFromCartRequest").append(')') }
}
