/*
 * Converts JSON to and from GetAddressByTypeDto with Moshi. It reads the required storeId and type
 * and the optional filterType. fromJson marks with a bitmask whether filterType appeared. A
 * present filterType leads to the plain constructor, and an absent one to a cached synthetic
 * constructor that applies the default. toJson always writes all three keys.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetAddressByTypeDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetAddressByTypeDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("storeId", "type", "filterType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "filterType")

  @Volatile
  private var constructorRef: Constructor<GetAddressByTypeDto>? = null

  /**
   * 41 = 21 for the prefix + 19 for "GetAddressByTypeDto" + 1 for ')'.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GetAddressByTypeDto").append(')') }

  override fun fromJson(reader: JsonReader): GetAddressByTypeDto {
    var storeId: String? = null
    var type: String? = null
    var filterType: String? = null
    // filterType is option index 2, so its presence clears bit 2 (0x4). No other bit changes.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The required keys throw on an explicit null. Their absence is checked only after the
        // object is closed.
        0 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "storeId", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> {
          // An explicit null still clears the bit, so null is stored instead of the default.
          filterType = nullableStringAdapter.fromJson(reader)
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
    // 0xfffffffb is -1 without bit 2, which means filterType was read. With input
    // {"storeId":"s","type":"t"} the mask stays -1 and the else branch runs.
    if (mask0 == 0xfffffffb.toInt()) {
      return GetAddressByTypeDto (
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        filterType = filterType
      )
    } else {
      // The signature is three strings, the Int mask and the default-constructor marker.
      val localConstructor: Constructor<GetAddressByTypeDto> = this.constructorRef ?:
          GetAddressByTypeDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Bit 2 is still set in the mask here, so the constructor replaces the null filterType with
      // its default.
      return localConstructor.newInstance(
          storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          filterType,
          mask0, 
          null
      )
    }
  }

  /**
   * A null DTO is rejected, and filterType is written even when it is null through the nullable
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value_: GetAddressByTypeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("filterType")
    nullableStringAdapter.toJson(writer, value_.filterType)
    writer.endObject()
  }
}
