/*
 * Converts LoginDto to and from JSON. fromJson matches names against options and reads values
 * through the two delegate adapters. It records in mask0 whether logonType appeared, then builds
 * the object through the defaults constructor, so an absent logonType takes its declared default.
 * toJson writes all four names, nulls included.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LoginDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginDto>() {
  /**
   * Name order fixes the selectName indexes 0 to 3 used in fromJson, so reordering the names
   * breaks the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("logonId", "logonPassword",
      "storeId", "logonType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "logonId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "storeId")

  @Volatile
  private var constructorRef: Constructor<LoginDto>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("LoginDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): LoginDto {
    var logonId: String? = null
    var logonPassword: String? = null
    var storeId: String? = null
    var logonType: String? = null
    // A set bit marks a parameter that takes its default; -1 sets all bits, and only bit 3
    // (logonType) is ever cleared, giving 0xfffffff7 when it was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> logonId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logonId",
            "logonId", reader)
        1 -> logonPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logonPassword",
            "logonPassword", reader)
        2 -> storeId = nullableStringAdapter.fromJson(reader)
        3 -> {
          logonType = nullableStringAdapter.fromJson(reader)
          // Clear bit 3 so the constructor takes the value read instead of its default
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Constructor taking four Strings, the int mask and a marker; the trailing null passed to
    // newInstance fills the marker slot.
    val localConstructor: Constructor<LoginDto> = this.constructorRef ?:
        LoginDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // An explicit JSON null for logonType still clears bit 3, so the result holds null, not "0".
    val result = localConstructor.newInstance(
        logonId ?: throw Util.missingProperty("logonId", "logonId", reader),
        logonPassword ?: throw Util.missingProperty("logonPassword", "logonPassword", reader),
        storeId,
        logonType,
        mask0,
        null
    )
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: LoginDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("logonId")
    stringAdapter.toJson(writer, value_.logonId)
    writer.name("logonPassword")
    stringAdapter.toJson(writer, value_.logonPassword)
    writer.name("storeId")
    nullableStringAdapter.toJson(writer, value_.storeId)
    writer.name("logonType")
    nullableStringAdapter.toJson(writer, value_.logonType)
    writer.endObject()
  }
}
