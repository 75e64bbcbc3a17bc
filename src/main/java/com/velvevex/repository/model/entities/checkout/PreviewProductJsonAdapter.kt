/*
 * Reads and writes PreviewProduct as a JSON object keyed code, image and name. fromJson records in
 * a bit mask which keys appeared. It calls the constructor directly if all of them did; otherwise
 * it uses the defaults constructor, found by reflection and cached in constructorRef, so absent
 * fields get their declared defaults.
 */
package com.velvevex.repository.model.entities.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class PreviewProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PreviewProduct>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "image", "name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * Stores the reflectively found constructor after its first lookup, so later reads with missing
   * keys reuse it.
   */
  @Volatile
  private var constructorRef: Constructor<PreviewProduct>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PreviewProduct").append(')') }

  public override fun fromJson(reader: JsonReader): PreviewProduct {
    var code: String? = null
    var image: String? = null
    var name: String? = null
    // Starts with every bit set. Each key read clears its own bit (code bit 0, image bit 1, name
    // bit 2), so a bit still set marks a parameter that should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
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
    // 0xfffffff8 is -1 with the low three bits cleared, meaning all keys were seen. Example: JSON
    // with only code and name gives 0xfffffffa, so bit 1 stays set and image gets its default.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PreviewProduct(
          code = code,
          image = image,
          name = name
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RECEIVER_TYPE_MISMATCH")
      val localConstructor: Constructor<PreviewProduct> =
          this.constructorRef ?: PreviewProduct::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask goes in as the Int argument and null as the marker; set bits tell the constructor
      // which arguments to replace with defaults.
      return localConstructor.newInstance(
          code,
          image,
          name,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PreviewProduct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
