/*
 * Converts DeeplinkResponse to and from JSON with Moshi while keeping the class defaults for keys
 * the JSON leaves out. fromJson clears one bit in mask for each key it reads. If both keys were
 * read, it calls the normal constructor. Otherwise it calls the defaults-aware constructor, found
 * once by reflection and cached, and passes the mask so that unread fields get their defaults.
 */
package com.velvevex.repository.data.deeplink.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```kotlin
 *
 * @JsonClass(generateAdapter = true)
 * data class DeeplinkResponse(
 *     @Json(name = "active") val active: Boolean? = false,
 *     @Json(name = "actUrl") val actUrl: String? = null
 * )
 * ```
 */
class DeeplinkResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeeplinkResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("active", "actUrl")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "actUrl")

  @Volatile
  private var constructorCache: Constructor<DeeplinkResponse>? = null

  override fun fromJson(reader: JsonReader): DeeplinkResponse {
    var active: Boolean? = null
    var actUrl: String? = null
    // Starts with all bits set: bit 0 stands for active and bit 1 for actUrl.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is kept as null, unlike a missing key, which defaults active to
          // false.
          active = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          actUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing both bits leaves 0xfffffffc. For example, reading only active gives 0xfffffffe,
    // which falls through to the reflective path.
    if (mask == 0xfffffffc.toInt()) {
      return DeeplinkResponse(
          active = active,
          actUrl = actUrl
      )
    }
    // A race on the volatile cache at worst repeats the lookup.
    val localConstructor: Constructor<DeeplinkResponse> = constructorCache ?:
        DeeplinkResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorCache = it }
    // The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        active,
        actUrl,
        mask,
        null)
  }

  override fun toJson(writer: JsonWriter, value: DeeplinkResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    nullableBooleanAdapter.toJson(writer, value.active)
    writer.name("actUrl")
    nullableStringAdapter.toJson(writer, value.actUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DeeplinkResponse").append(')') }
}
