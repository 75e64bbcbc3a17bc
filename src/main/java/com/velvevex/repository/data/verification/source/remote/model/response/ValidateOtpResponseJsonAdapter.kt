/*
 * Converts ValidateOtpResponse to and from a JSON object with the keys message, verifyStatus and
 * eventType. fromJson reads the keys in any order, skips unknown names, and clears one mask bit
 * for each known key it meets. After the object ends, it builds the result directly when all keys
 * were seen, and otherwise through a cached reflected constructor that applies the defaults.
 * toJson writes the keys in a fixed order, using a string adapter and a boxed Boolean adapter.
 */
package com.velvevex.repository.data.verification.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ValidateOtpResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ValidateOtpResponse>() {
  /**
   * The list order sets the indexes 0, 1 and 2 that the when branches in fromJson depend on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "verifyStatus", "eventType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null can be read as null rather than
   * failing as a primitive would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "verifyStatus")

  /**
   * Cached after the first reflective lookup; being volatile, a concurrent miss just repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ValidateOtpResponse>? = null

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("ValidateOtpResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ValidateOtpResponse {
    var message: String? = null
    var verifyStatus: Boolean? = null
    var eventType: String? = null

    // Each bit still set marks a field that was absent and takes its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // Clearing bit 1 marks verifyStatus as present, even when its value was null.
          verifyStatus = nullableBooleanAdapter.fromJson(reader)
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

    // The value 0xfffffff8 means bits 0 to 2 were all cleared. If only message and eventType
    // arrive, mask0 is 0xfffffffd and the defaulting constructor is used.
    return if (mask0 == 0xfffffff8.toInt()) {
      ValidateOtpResponse(
          message = message,
          verifyStatus = verifyStatus,
          eventType = eventType,
      )
    } else {
      // The Boolean parameter must be the boxed type to match the nullable property. The Int mask
      // and the marker type select Kotlin's default-argument constructor.
      val localConstructor: Constructor<ValidateOtpResponse> = this.constructorRef ?:
          ValidateOtpResponse::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 tells the constructor which arguments to replace with defaults, and null fills the
      // marker slot.
      localConstructor.newInstance(
          message,
          verifyStatus,
          eventType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ValidateOtpResponse?) {
    // Writing null is refused here; wrapping the adapter with nullSafe() makes it emit JSON null
    // instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("verifyStatus")
    nullableBooleanAdapter.toJson(writer, value.verifyStatus)
    writer.name("eventType")
    nullableStringAdapter.toJson(writer, value.eventType)
    writer.endObject()
  }
}
