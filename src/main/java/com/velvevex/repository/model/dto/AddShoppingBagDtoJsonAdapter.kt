/*
 * Converts between JSON objects and AddShoppingBagDto with Moshi. Only cartId has a default, so
 * only its bit (bit 1) is tracked in mask0. When cartId was read, the primary constructor is
 * called. Otherwise a reflected synthetic constructor is looked up once, cached in constructorRef,
 * and given the mask so that it applies the default.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddShoppingBagDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AddShoppingBagDto>() {
  @Volatile
  private var constructorRef: Constructor<AddShoppingBagDto>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("storeId", "cartId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cartId")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AddShoppingBagDto").append(')') }

  override fun fromJson(reader: JsonReader): AddShoppingBagDto {
    reader.beginObject()
    var storeId: String? = null
    var cartId: String? = null
    // A cleared bit marks a defaulted parameter that was read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // storeId has no default, so it clears no bit. A JSON null throws here, and an absent
        // storeId throws missingProperty on either path.
        0 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "storeId", reader)
        1 -> {
          cartId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -3 is all bits set except bit 1, which is reached only when cartId appeared in the JSON,
    // even as null.
    if (mask0 == -3) {
      return AddShoppingBagDto(
          storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
          cartId = cartId
      )
    }
    // cartId is missing: use the synthetic defaults constructor with the mask.
    val localConstructor: Constructor<AddShoppingBagDto> = this.constructorRef
        ?: AddShoppingBagDto::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // With cartId absent, mask0 is still -1, so bit 1 tells the constructor to use cartId's
    // default of null; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        cartId,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddShoppingBagDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.name("cartId")
    nullableStringAdapter.toJson(writer, value_.cartId)
    writer.endObject()
  }
}
