/*
 * Converts SendOtpEntity to and from a JSON object with Moshi, with all three properties going
 * through one nullable String adapter. fromJson clears one mask bit per key it sees and uses the
 * plain constructor when all three were read. Otherwise it fills in declared defaults through a
 * cached reflective constructor. toJson writes the same three keys in name order.
 */
package com.velvevex.repository.model.entities.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SendOtpEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendOtpEntity>() {
  /**
   * Indices 0, 1 and 2 here match the when branches and mask bits 0, 1 and 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "phone", "eventType")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  /**
   * Cached on the first use of the defaults path; if threads race, the lookup is only repeated.
   */
  @Volatile
  private var constructorRef: Constructor<SendOtpEntity>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SendOtpEntity").append(')') }

  override fun fromJson(reader: JsonReader): SendOtpEntity {
    var message: String? = null
    var phone: String? = null
    var eventType: String? = null
    // A key present with a JSON null still clears its bit, so null replaces the default only when
    // it is sent explicitly.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001.toInt().inv())
        }
        1 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002.toInt().inv())
        }
        2 -> {
          eventType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004.toInt().inv())
        }
      }
    }
    reader.endObject()
    // Matches only when all three keys appeared. JSON with just phone gives 0xfffffffd, so message
    // and eventType take their declared defaults through the reflective constructor.
    if (mask0 == 0xfffffff8.toInt()) {
      return SendOtpEntity(
          message,
          phone,
          eventType
      )
    } else {
      // Types are three Strings, then the int mask and Moshi's marker class, in the order of
      // Kotlin's default-argument constructor.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<SendOtpEntity> =
          this.constructorRef ?:
          SendOtpEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          message,
          phone,
          eventType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SendOtpEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("eventType")
    nullableStringAdapter.toJson(writer, value_.eventType)
    writer.endObject()
  }
}
