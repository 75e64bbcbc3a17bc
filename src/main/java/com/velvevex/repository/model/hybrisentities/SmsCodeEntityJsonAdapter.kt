/*
 * Turns a JSON object with the keys messageId, msisdn, verifyStatus, smsCode and phoneNumber into
 * an SmsCodeEntity, and back. fromJson reads the keys in any order into locals and keeps a bitmask
 * of which defaulted parameters were present. It then calls the plain constructor or the
 * reflective defaults constructor, which is looked up once and kept in constructorRef. toJson
 * writes all five names in a fixed order.
 */
package com.velvevex.repository.model.hybrisentities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SmsCodeEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SmsCodeEntity>() {
  /**
   * The index of each name here is the branch number in fromJson, so reordering the names would
   * send values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messageId", "msisdn",
      "verifyStatus", "smsCode", "phoneNumber")

  /**
   * One adapter serves all four String properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "messageId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "verifyStatus")

  /**
   * Filled on first use. If two threads race, both store the same constructor, so the only cost is
   * a repeated lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SmsCodeEntity>? = null


  override public fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SmsCodeEntity").append(')') }

  override public fun fromJson(reader: JsonReader): SmsCodeEntity {
    var messageId: String? = null
    var msisdn: String? = null
    var verifyStatus: Boolean? = null
    var smsCode: String? = null
    var phoneNumber: String? = null
    // Every bit starts set, and a set bit means that the parameter takes its default. Only bit 3
    // (smsCode) and bit 4 (phoneNumber) are ever cleared.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> messageId = nullableStringAdapter.fromJson(reader)
        1 -> msisdn = nullableStringAdapter.fromJson(reader)
        // verifyStatus has no default, so it gets no mask bit. A missing key and a JSON null both
        // leave it null.
        2 -> verifyStatus = nullableBooleanAdapter.fromJson(reader)
        3 -> {
             smsCode = nullableStringAdapter.fromJson(reader)
             // Clear the default bit of smsCode
             mask1 = mask1 and (1 shl 3).inv()
        }
        4 -> {
             phoneNumber = nullableStringAdapter.fromJson(reader)
             // Clear the default bit of phoneNumber
             mask1 = mask1 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops both the unknown name and its whole value, so that nested objects or arrays do
          // not derail the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 3 and 4 cleared is -1 - 8 - 16 = -25, so the direct call happens only when both
    // keys were seen. With only smsCode present the mask is -9, and phoneNumber falls back to its
    // default.
    return if (mask1 == -25) {
      // All parameters with defaults are set, invoke the constructor directly
         SmsCodeEntity(
          messageId,
          msisdn,
          verifyStatus,
          smsCode,
          phoneNumber
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<SmsCodeEntity> = this.constructorRef ?:
          SmsCodeEntity::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Passes the five values, the mask, and null in the marker slot. The synthetic constructor
      // replaces every argument whose bit is still set with that parameter's default.
      localConstructor.newInstance(
          messageId,
          msisdn,
          verifyStatus,
          smsCode,
          phoneNumber,
          mask1,
          null
      )
    }
  }

  /**
   * A null entity throws instead of writing JSON null. Callers that need nulls must wrap this
   * adapter with nullSafe().
   */
  override public fun toJson(writer: JsonWriter, value_: SmsCodeEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messageId")
    nullableStringAdapter.toJson(writer, value_.messageId)
    writer.name("msisdn")
    nullableStringAdapter.toJson(writer, value_.msisdn)
    writer.name("verifyStatus")
    nullableBooleanAdapter.toJson(writer, value_.verifyStatus)
    writer.name("smsCode")
    nullableStringAdapter.toJson(writer, value_.smsCode)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }
}
