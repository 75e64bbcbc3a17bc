/*
 * Converts JSON objects to and from CashOnDeliveryDto with Moshi by matching five keys through a
 * fixed options list and reading each value through one of two string adapters. fromJson collects
 * values in locals and records in a bitmask which of the two optional keys appeared. When both
 * appeared it calls the constructor directly; otherwise it uses a cached synthetic
 * default-argument constructor. toJson writes all five keys back in a fixed order.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CashOnDeliveryDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CashOnDeliveryDto>() {
  /**
   * selectName below returns the position of a key in this list, so reordering names here must
   * also change the when branches and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cartId", "paymentMethod",
      "storeId", "code", "pickUpStore")

  /**
   * The field name passed here is used only to label this adapter in Moshi's messages, and the one
   * adapter serves all four required keys.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cartId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pickUpStore")

  /**
   * This is looked up once by reflection and then reused. Because the field is volatile, a write
   * by one thread is seen by the others, and a race at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CashOnDeliveryDto>? = null

  /**
   * 39 is the exact length: 21 characters for "GeneratedJsonAdapter(", 17 for the type name and 1
   * for ')'.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CashOnDeliveryDto").append(')') }

  override fun fromJson(reader: JsonReader): CashOnDeliveryDto {
    var cartId: String? = null
    var paymentMethod: String? = null
    var storeId: String? = null
    var code: String? = null
    var pickUpStore: String? = null
    // The mask starts with all bits set. Bit 3 is cleared when code is read and bit 4 when
    // pickUpStore is read, so a bit that stays set marks an omitted optional key. A repeated key
    // only overwrites its local.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails here at once, while a required key that
        // is missing is reported only after endObject.
        0 -> cartId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cartId", "cartId", reader)
        1 -> paymentMethod = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentMethod", "paymentMethod", reader)
        2 -> storeId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("storeId", "storeId", reader)
        3 -> { code = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("code", "code", reader)
            mask0 = mask0 and 0x00000008.inv()
        }
        4 -> { pickUpStore = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 is -1 with bits 3 and 4 cleared, which means both code and pickUpStore appeared.
    // The cast of code is sound because bit 3 is cleared only after a non-null assignment.
    if (mask0 == 0xffffffe7.toInt()) {
      return CashOnDeliveryDto (
        cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
        paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod",
            "paymentMethod", reader),
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        code = code as String,
        pickUpStore = pickUpStore
      )
    } else {
      // Any other mask takes this path, for example 0xfffffff7 when code came but pickUpStore did
      // not. The synthetic constructor then uses the declared default for each parameter whose bit
      // is still set.
      val localConstructor = this.constructorRef ?:
          CashOnDeliveryDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // An absent code is passed as null with its bit still set, and the final null fills the
      // marker parameter.
      return localConstructor.newInstance(
          cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
          paymentMethod ?: throw Util.missingProperty("paymentMethod", "paymentMethod", reader),
          storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
          code,
          pickUpStore,
          mask0, 
          null
      )
    }
  }

  /**
   * Every key is written, including pickUpStore when it is null, because the nullable adapter
   * accepts null; only a null DTO is rejected.
   */
  override fun toJson(writer: JsonWriter, value_: CashOnDeliveryDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cartId")
    stringAdapter.toJson(writer, value_.cartId)
    writer.name("paymentMethod")
    stringAdapter.toJson(writer, value_.paymentMethod)
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("pickUpStore")
    nullableStringAdapter.toJson(writer, value_.pickUpStore)
    writer.endObject()
  }
}
