/*
 * Converts CartItemDto to and from a JSON object with the keys "iId", "qty" and "uom", all read
 * and written through one shared String adapter. fromJson walks the keys, rejects explicit nulls,
 * and records in a bit mask whether "uom" appeared. When "uom" is present it calls the constructor
 * directly. When "uom" is absent it calls a defaults constructor found by reflection and cached,
 * so the DTO's own default for uom applies.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
internal class CartItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CartItemDto>() {

  /**
   * Index order here must match the when branches in fromJson: 0 is itemId, 1 is quantity and 2 is
   * uom.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("iId", "qty", "uom")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "itemId")

  /**
   * Caches the reflective lookup across calls; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CartItemDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CartItemDto)"

  override fun fromJson(reader: JsonReader): CartItemDto {
    var itemId: String? = null
    var quantity: String? = null
    var uom: String? = null
    // All bits start set, and bit 2 (value 4) stands for uom; clearing that bit records that uom
    // was read, which gives -1 with bit 2 cleared, 0xfffffffb.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          itemId = stringAdapter.fromJson(reader)
          if (itemId == null) {
            throw Util.unexpectedNull("itemId", "iId", reader)
          }
        }
        1 -> {
          quantity = stringAdapter.fromJson(reader)
          if (quantity == null) {
            throw Util.unexpectedNull("quantity", "qty", reader)
          }
        }
        2 -> {
          uom = stringAdapter.fromJson(reader)
          if (uom == null) {
            throw Util.unexpectedNull("uom", "uom", reader)
          }
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when "uom" was read. Missing "iId" or "qty" still fails below, because those keys
    // have no default.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      if (itemId == null) {
        throw Util.missingProperty("itemId", "iId", reader)
      }
      if (quantity == null) {
        throw Util.missingProperty("quantity", "qty", reader)
      }
      return CartItemDto(itemId, quantity, uom as String)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CartItemDto> = this.constructorRef ?:
          CartItemDto::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it
              }
      if (itemId == null) {
        throw Util.missingProperty("itemId", "iId", reader)
      }
      if (quantity == null) {
        throw Util.missingProperty("quantity", "qty", reader)
      }
      // mask0 still has bit 2 set here, so the constructor uses uom's default; the trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(itemId, quantity, uom, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CartItemDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iId")
    stringAdapter.toJson(writer, value_.itemId)
    writer.name("qty")
    stringAdapter.toJson(writer, value_.quantity)
    writer.name("uom")
    stringAdapter.toJson(writer, value_.uom)
    writer.endObject()
  }
}
