/*
 * Reads and writes ZensaRioRequest as a JSON object whose keys match its property names. fromJson
 * requires storeId, cartId and categoryCode. It tracks in one mask bit whether currentPage
 * appeared, which decides between the plain constructor and a cached reflective one that applies
 * the default. toJson writes all four keys.
 */
package com.velvevex.repository.data.cartoperations.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ZensaRioRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ZensaRioRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("storeId", "cartId", "categoryCode",
      "currentPage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "currentPage")

  @Volatile
  private var constructor: Constructor<ZensaRioRequest>? = null

  override fun fromJson(reader: JsonReader): ZensaRioRequest {
    // Seeded with 0 so that currentPage!! below cannot fail; the else branch passes this
    // placeholder, which the constructor ignores while bit 3 is set.
    var currentPage: Int? = 0
    // Only bit 3, for currentPage, is ever cleared; the three required strings are checked for
    // presence after the object instead.
    var mask0 = -1
    reader.beginObject()
    var storeId: String? = null
    var cartId: String? = null
    var categoryCode: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For required keys, a JSON null throws here. An absent key throws missingProperty once
        // the object has ended, checked from storeId on, so a body lacking both storeId and cartId
        // reports storeId.
        0 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "storeId", reader)
        1 -> cartId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartId",
            "cartId", reader)
        2 -> categoryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryCode",
            "categoryCode", reader)
        3 -> {
          currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage",
              "currentPage", reader)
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
    // 0xfffffff7 is -1 with bit 3 cleared, so this path runs only when currentPage was in the
    // JSON. A body with just storeId, cartId and categoryCode keeps mask0 at -1 and takes the else
    // branch.
    return if (mask0 == 0xfffffff7.toInt()) {
      ZensaRioRequest(
          storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
          cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
          categoryCode = categoryCode ?: throw Util.missingProperty("categoryCode", "categoryCode",
              reader),
          currentPage = currentPage!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructor ?: ZensaRioRequest::class.java.getDeclaredConstructor(
              String::class.java, 
              String::class.java, 
              String::class.java, 
              Int::class.javaPrimitiveType, 
              Int::class.javaPrimitiveType, 
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
      // With bit 3 set in the mask argument, the constructor uses the declared default 0 rather
      // than the passed currentPage; the null fills the marker parameter.
      localConstructor.newInstance(
          storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
          cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
          categoryCode ?: throw Util.missingProperty("categoryCode", "categoryCode", reader),
          currentPage,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ZensaRioRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value.storeId)
    writer.name("cartId")
    stringAdapter.toJson(writer, value.cartId)
    writer.name("categoryCode")
    stringAdapter.toJson(writer, value.categoryCode)
    writer.name("currentPage")
    intAdapter.toJson(writer, value.currentPage)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("ZensaRioRequest").append(')') }
}
