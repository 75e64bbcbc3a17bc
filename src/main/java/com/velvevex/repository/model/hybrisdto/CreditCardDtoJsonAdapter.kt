/*
 * Converts CreditCardDto to and from JSON with Moshi and keeps the data class defaults for absent
 * keys. fromJson reads known keys through shared per-type adapters and clears one bit of a mask
 * for each key it sees. If all ten keys were seen, it calls the primary constructor. Otherwise it
 * passes the mask to Kotlin's default-argument constructor, found by reflection and cached, so
 * absent properties get their declared defaults. toJson writes all ten keys in declaration order.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CreditCardDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreditCardDto>() {
  /**
   * A key's index in this list equals the mask bit that fromJson clears. For example, smsId is
   * index 5 and clears bit 5 (0x20).
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("cartId", "paymentDetails", "paymentMethod", "phone", "smsCode",
      "smsId", "storeId", "threedSecure", "code", "pickUpStore" )
  /**
   * One nullable String adapter is shared by all eight String properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cartId" )

  /**
   * This adapter is non-nullable, so a JSON null for paymentDetails is rejected in fromJson.
   */
  private val paymentDetailsAdapter: JsonAdapter<PaymentDetails> =
      moshi.adapter(PaymentDetails::class.java, emptySet(), "paymentDetails" )

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "threedSecure" )

  /**
   * Cached default-argument constructor. Volatile lets other threads see the cached reference, and
   * a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CreditCardDto>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CreditCardDto").append(')') }

  override fun fromJson(reader: JsonReader): CreditCardDto {
    var cartId: String? = null
    var paymentDetails: PaymentDetails? = null
    var paymentMethod: String? = null
    var phone: String? = null
    var smsCode: String? = null
    var smsId: String? = null
    var storeId: String? = null
    var threedSecure: Boolean? = null
    var code: String? = null
    var pickUpStore: String? = null
    // All bits start set. A bit i still set after the loop means option i was absent and its
    // default should be used.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cartId = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so null is kept instead of the default.
          mask = mask and 0xfffffffe.toInt()
        }

        1 -> {
          // Bit 1 is cleared only after a non-null value is read, which makes the !! on the fast
          // path hold.
          paymentDetails = paymentDetailsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paymentDetails", "paymentDetails", reader )
          mask = mask and 0xfffffffd.toInt()
        }

        2 -> {
          paymentMethod = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }

        3 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }

        4 -> {
          smsCode = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }

        5 -> {
          smsId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }

        6 -> {
          storeId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }

        7 -> {
          threedSecure = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }

        8 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }

        9 -> {
          pickUpStore = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 has the low ten bits clear, meaning every key was present, so no defaults are
    // needed and reflection is skipped.
    if (mask == 0xfffffc00.toInt()) {
      return CreditCardDto(
          cartId = cartId,
          paymentDetails = paymentDetails!!,
          paymentMethod = paymentMethod,
          phone = phone,
          smsCode = smsCode,
          smsId = smsId,
          storeId = storeId,
          threedSecure = threedSecure,
          code = code,
          pickUpStore = pickUpStore
      )
    }
    // The signature is the ten properties followed by the Int mask and the marker parameter that
    // Kotlin appends to its synthetic default-argument constructor.
    val localConstructor: Constructor<CreditCardDto> = this.constructorRef ?:
        CreditCardDto::class.java.getDeclaredConstructor(String::class.java,
        PaymentDetails::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, Boolean::class.javaObjectType,  String::class.java,
            String::class.java, Int::class.javaPrimitiveType!!,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // That constructor ignores the values whose bits are set. For example, with only cartId and
    // smsId present the mask is 0xffffffde, so the other eight properties take their defaults,
    // including a new PaymentDetails() despite the null passed.
    return localConstructor.newInstance(
        cartId,
        paymentDetails,
        paymentMethod,
        phone,
        smsCode,
        smsId,
        storeId,
        threedSecure,
        code,
        pickUpStore,
        mask,
        /* DefaultConstructorMarker */null
    )
  }

  /**
   * paymentDetails is always written as an object because the property cannot be null, while the
   * other keys go through the nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value: CreditCardDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values." )
    }
    writer.beginObject()
    writer.name("cartId")
    nullableStringAdapter.toJson(writer, value.cartId)
    writer.name("paymentDetails")
    paymentDetailsAdapter.toJson(writer, value.paymentDetails)
    writer.name("paymentMethod")
    nullableStringAdapter.toJson(writer, value.paymentMethod)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("smsCode")
    nullableStringAdapter.toJson(writer, value.smsCode)
    writer.name("smsId")
    nullableStringAdapter.toJson(writer, value.smsId)
    writer.name("storeId")
    nullableStringAdapter.toJson(writer, value.storeId)
    writer.name("threedSecure")
    nullableBooleanAdapter.toJson(writer, value.threedSecure)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("pickUpStore")
    nullableStringAdapter.toJson(writer, value.pickUpStore)
    writer.endObject()
  }
}
