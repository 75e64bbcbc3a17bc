/*
 * Converts ValidateOtpDto to and from a JSON object with four optional string fields. fromJson
 * fills locals from known names, skips unknown ones, and records in mask0 whether phoneNumber was
 * seen. That mask chooses between the plain constructor and a reflective call to the
 * default-argument constructor, which is cached in constructorRef. toJson writes all four names,
 * including those whose value is null.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidateOtpDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ValidateOtpDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("storeId", "otp", "phoneNumber",
      "eventType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "storeId")

  @Volatile
  private var constructorRef: Constructor<ValidateOtpDto>? = null

  /**
   * The capacity of 36 is exactly the length of the resulting string.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ValidateOtpDto").append(')') }

  override fun fromJson(reader: JsonReader): ValidateOtpDto {
    var storeId: String? = null
    var otp: String? = null
    var phoneNumber: String? = null
    var eventType: String? = null
    // Starts with every bit set, and clearing bit 2 (0xfffffffb) records that phoneNumber was
    // present; the other three fields never touch the mask.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> storeId = nullableStringAdapter.fromJson(reader)
        1 -> otp = nullableStringAdapter.fromJson(reader)
        2 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> eventType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when phoneNumber was read. For example, {"otp":"1"} leaves mask0 at -1 and takes
    // the reflective path, so the class can apply its own phoneNumber default.
    if (mask0 == 0xfffffffb.toInt()) {
      return ValidateOtpDto(
        storeId = storeId,
        otp = otp,
        phoneNumber = phoneNumber,
        eventType = eventType
      )
    } else {
      // Looked up once and then reused; concurrent first calls may each perform the lookup, which
      // only repeats the same work.
      val localConstructor: Constructor<ValidateOtpDto> = this.constructorRef ?:
          ValidateOtpDto::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter, and the mask bits still set tell the
      // constructor which defaults to apply.
      return localConstructor.newInstance(
          storeId,
          otp,
          phoneNumber,
          eventType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ValidateOtpDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    nullableStringAdapter.toJson(writer, value_.storeId)
    writer.name("otp")
    nullableStringAdapter.toJson(writer, value_.otp)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("eventType")
    nullableStringAdapter.toJson(writer, value_.eventType)
    writer.endObject()
  }
}
