/*
 * Converts PaymentOption to and from JSON objects with Moshi, one named field per constructor
 * parameter. fromJson maps each key, by its index in options, to a delegate adapter for that
 * field's type, and records in a bit mask whether isSelected was read. It then calls either the
 * plain constructor or a cached reflective defaults constructor. toJson writes all eight fields in
 * a fixed order through the same delegates.
 */
package com.velvevex.repository.model.hybrisentities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PaymentOptionJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentOption>() {
  /**
   * Filled on first use and then reused; Volatile lets one thread see a constructor looked up on
   * another, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentOption>? = null

  /**
   * The position in this list is the value selectName returns, so the branches in fromJson depend
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "iban", "bankName",
      "bankCode", "cardFamily", "only3d", "optionTextDetails", "isSelected")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "only3d")

  private val nullableOptionTextDetailAdapter: JsonAdapter<OptionTextDetail?> =
      moshi.adapter(OptionTextDetail::class.java,
      emptySet(), "optionTextDetails")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSelected")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PaymentOption").append(')') }

  public override fun fromJson(reader: JsonReader): PaymentOption? {
    var code: String? = null
    var iban: String? = null
    var bankName: String? = null
    var bankCode: String? = null
    var cardFamily: String? = null
    var only3d: Boolean? = null
    var optionTextDetails: OptionTextDetail? = null
    var isSelected: Boolean? = false
    // Bit 7 stands for isSelected, the eighth constructor parameter and the only one with a
    // default, and it stays set (mask0 is -1) until that key is read.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        1 -> iban = nullableStringAdapter.fromJson(reader)
        2 -> bankName = nullableStringAdapter.fromJson(reader)
        3 -> bankCode = nullableStringAdapter.fromJson(reader)
        4 -> cardFamily = nullableStringAdapter.fromJson(reader)
        5 -> only3d = nullableBooleanAdapter.fromJson(reader)
        6 -> optionTextDetails = nullableOptionTextDetailAdapter.fromJson(reader)
        7 -> {
            isSelected = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("isSelected", "isSelected", reader)
            // Clearing bit 7 (value 128) turns -1 into 0xffffff7f, marking that the default for
            // isSelected is not needed.
            mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Example: an object with isSelected set to true leaves mask0 at 0xffffff7f and takes the
    // direct constructor. Without that key, mask0 stays -1 and the reflective path applies the
    // default false. Missing keys for the other fields leave them null.
    return if (mask0 == 0xffffff7f.toInt()) {
      // Every parameter with a default value was read.
      PaymentOption(
        code = code,
        iban = iban,
        bankName = bankName,
        bankCode = bankCode,
        cardFamily = cardFamily,
        only3d = only3d,
        optionTextDetails = optionTextDetails,
        isSelected = isSelected as kotlin.Boolean
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PaymentOption> = this.constructorRef ?:
          PaymentOption::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
          OptionTextDetail::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the defaults constructor which parameters take their declared default, and
      // the trailing null fills its marker parameter.
      localConstructor.newInstance(
          code,
          iban,
          bankName,
          bankCode,
          cardFamily,
          only3d,
          optionTextDetails,
          isSelected,
          mask0,
          null
      )
    }
  }

  /**
   * Each name is written before its value, using the matching delegate, in the same order as
   * options.
   */
  public override fun toJson(writer: JsonWriter, value_: PaymentOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("iban")
    nullableStringAdapter.toJson(writer, value_.iban)
    writer.name("bankName")
    nullableStringAdapter.toJson(writer, value_.bankName)
    writer.name("bankCode")
    nullableStringAdapter.toJson(writer, value_.bankCode)
    writer.name("cardFamily")
    nullableStringAdapter.toJson(writer, value_.cardFamily)
    writer.name("only3d")
    nullableBooleanAdapter.toJson(writer, value_.only3d)
    writer.name("optionTextDetails")
    nullableOptionTextDetailAdapter.toJson(writer, value_.optionTextDetails)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
