/*
 * Converts JSON to and from CreditCardOnDeliveryDto with Moshi. Four required string keys and one
 * optional pickUpStore are matched through a fixed options list. fromJson notes in a bitmask
 * whether pickUpStore appeared, then builds the object directly or through a cached synthetic
 * constructor that supplies the default. toJson writes the keys in the same order as the options.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreditCardOnDeliveryDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreditCardOnDeliveryDto>() {
  /**
   * Each position here is the branch number in fromJson. pickUpStore sits at index 4, which is why
   * it uses mask bit 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "cartId",
      "paymentMethod", "storeId", "pickUpStore")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pickUpStore")

  /**
   * This is filled on the first read that omits pickUpStore. If two threads race, each does the
   * same lookup and stores an equal result.
   */
  @Volatile
  private var constructorRef: Constructor<CreditCardOnDeliveryDto>? = null

  /**
   * 45 = 21 for the prefix + 23 for "CreditCardOnDeliveryDto" + 1 for ')'.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CreditCardOnDeliveryDto").append(')') }

  override fun fromJson(reader: JsonReader): CreditCardOnDeliveryDto {
    var code: String? = null
    var cartId: String? = null
    var paymentMethod: String? = null
    var storeId: String? = null
    var pickUpStore: String? = null
    // Only bit 4 is ever cleared, so after the loop the mask is either -1 (pickUpStore absent) or
    // 0xffffffef (present).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key sent as JSON null throws here, before the rest of the object is read.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> cartId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartId",
            "cartId", reader)
        2 -> paymentMethod = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentMethod", "paymentMethod", reader)
        3 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "storeId", reader)
        4 -> {
          // pickUpStore may be null. The bit is cleared even for an explicit null, so that null
          // replaces the default rather than letting the default apply.
          pickUpStore = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed name and value so that the loop stays aligned on the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Here pickUpStore was present, so no default is needed and the plain constructor is called. A
    // missing required key still throws through missingProperty.
    if (mask0 == 0xffffffef.toInt()) {
      return CreditCardOnDeliveryDto (
        code = code ?: throw Util.missingProperty("code", "code", reader),
        cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
        paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod",
            "paymentMethod", reader),
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        pickUpStore = pickUpStore
      )
    } else {
      // When pickUpStore was absent, the signature is the five strings, then the Int mask, then
      // the marker type that Kotlin adds to default-argument constructors.
      val localConstructor: Constructor<CreditCardOnDeliveryDto> = this.constructorRef ?:
          CreditCardOnDeliveryDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask -1 leaves bit 4 set, so the constructor uses pickUpStore's default and ignores
      // the null passed for it.
      return localConstructor.newInstance(
          code ?: throw Util.missingProperty("code", "code", reader),
          cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
          paymentMethod ?: throw Util.missingProperty("paymentMethod", "paymentMethod", reader),
          storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
          pickUpStore,
          mask0, 
          null
      )
    }
  }

  /**
   * A null DTO is rejected because this adapter is not null-safe. Otherwise all five names are
   * written in a fixed order.
   */
  override fun toJson(writer: JsonWriter, value_: CreditCardOnDeliveryDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("cartId")
    stringAdapter.toJson(writer, value_.cartId)
    writer.name("paymentMethod")
    stringAdapter.toJson(writer, value_.paymentMethod)
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.name("pickUpStore")
    nullableStringAdapter.toJson(writer, value_.pickUpStore)
    writer.endObject()
  }
}
