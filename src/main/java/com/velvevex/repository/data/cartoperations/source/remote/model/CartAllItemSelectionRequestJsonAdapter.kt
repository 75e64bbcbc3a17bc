/*
 * Reads and writes CartAllItemSelectionRequest, tracking which keys were seen so that absent
 * properties fall back to their Kotlin defaults. When both keys appear, the primary constructor is
 * called directly. Otherwise the constructor variant Kotlin adds for default arguments is found by
 * reflection, cached, and invoked with a bitmask.
 */
package com.velvevex.repository.data.cartoperations.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartAllItemSelectionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CartAllItemSelectionRequest>() {
  @Volatile
  private var _constructor: Constructor<CartAllItemSelectionRequest>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("storeId", "cartId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "storeId")

  public override fun fromJson(reader: JsonReader): CartAllItemSelectionRequest {
    // Bits still set in _mask mark parameters left to their default values.
    var _mask = -1
    var _storeId: String? = null
    var _cartId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // storeId
          val _value = stringAdapter.fromJson(reader)
          _storeId = _value
          // Clearing bit 0 marks storeId as supplied, even when its JSON value is null.
          _mask = _mask and 0x1.inv()
        }
        1 -> {
          // cartId
          val _value = stringAdapter.fromJson(reader)
          _cartId = _value
          _mask = _mask and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys read, -1 minus bits 0 and 1 equals 0xfffffffc, so the direct path runs. With
    // only storeId read, the mask is 0xfffffffe, and the set bit 1 tells the default-arguments
    // constructor to use cartId's default.
    val _result = if (_mask == 0xfffffffc.toInt()) {
      CartAllItemSelectionRequest(
        storeId = _storeId,
        cartId = _cartId
      )
    } else {
      // The trailing int and marker parameters match the constructor signature Kotlin uses for
      // default arguments; the marker argument is passed as null.
      val localConstructor: Constructor<CartAllItemSelectionRequest> = this._constructor
        ?: CartAllItemSelectionRequest::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this._constructor = it }
      val _constructorResult = localConstructor.newInstance(
        _storeId,
        _cartId,
        _mask,
        null
      )
      _constructorResult as CartAllItemSelectionRequest
    }
    return _result
  }

  /**
   * Both keys are written even when their values are null, subject to the writer's serializeNulls
   * setting.
   */
  public override fun toJson(writer: JsonWriter, `value`: CartAllItemSelectionRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value.storeId)
    writer.name("cartId")
    stringAdapter.toJson(writer, value.cartId)
    writer.endObject()
  }

  override fun toString() = "GeneratedJsonAdapter(CartAllItemSelectionRequest)"
}
