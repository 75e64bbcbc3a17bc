/*
 * Converts ReceiveOtpCodeResponse to and from a JSON object with the keys message, phone and
 * eventType. fromJson accepts the keys in any order, skips unknown ones, and notes in a bit mask
 * which known keys it saw. If all three keys were seen it calls the ordinary constructor.
 * Otherwise it calls a reflected constructor that fills in the defaults. toJson writes the three
 * keys in a fixed order.
 */
package com.velvevex.repository.data.verification.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ReceiveOtpCodeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReceiveOtpCodeResponse>() {
  /**
   * A name's position in this list is the index that selectName returns, so the order must match
   * the 0, 1 and 2 branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "phone", "eventType")

  /**
   * One adapter serves all three fields, since each is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  /**
   * The constructor is looked up once and reused. Volatile lets other threads see the cached
   * value, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ReceiveOtpCodeResponse>? = null

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("ReceiveOtpCodeResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ReceiveOtpCodeResponse {
    var message: String? = null
    var phone: String? = null
    var eventType: String? = null

    // Each bit still set marks a field that was absent and takes its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 records that message was present, even when its value was JSON null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          eventType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Clearing bits 0 to 2 leaves 0xfffffff8, which means every key was present. If phone is
    // absent, mask0 stays 0xfffffffa and the else branch runs.
    return if (mask0 == 0xfffffff8.toInt()) {
      ReceiveOtpCodeResponse(
          message = message,
          phone = phone,
          eventType = eventType,
      )
    } else {
      // This looks up Kotlin's default-argument constructor. Its Int parameter is the mask that
      // tells it which parameters take their defaults, and the parameter types must follow the
      // declaration order.
      val localConstructor: Constructor<ReceiveOtpCodeResponse> = this.constructorRef ?:
          ReceiveOtpCodeResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter.
      localConstructor.newInstance(
          message,
          phone,
          eventType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ReceiveOtpCodeResponse?) {
    // A null value throws here instead of being written; callers who need null output wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("eventType")
    nullableStringAdapter.toJson(writer, value.eventType)
    writer.endObject()
  }
}
