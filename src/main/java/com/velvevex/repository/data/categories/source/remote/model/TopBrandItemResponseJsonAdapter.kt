/*
 * Converts JSON objects to and from TopBrandItemResponse with Moshi, using one nullable String
 * adapter for all four keys. fromJson reads keys in any order, skips unknown ones, and clears one
 * bit in mask0 for each known key it sees. If all four keys appeared, the result comes from the
 * direct constructor. Otherwise it comes from a reflective defaults constructor cached in
 * constructorRef. toJson writes the four keys in a fixed order.
 */
package com.velvevex.repository.data.categories.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [TopBrandItemResponse].
 */
public class TopBrandItemResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TopBrandItemResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value", "imageUrl",
      "deepLink")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TopBrandItemResponse").append(')') }

  public override fun fromJson(reader: JsonReader): TopBrandItemResponse {
    var name: String? = null
    var value_: String? = null
    var imageUrl: String? = null
    var deepLink: String? = null
    // Bits 0 to 3 stand for name, value, imageUrl and deepLink, and a cleared bit means the key
    // was read, even if its value was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and the value together keeps the reader in step for the next key.
          reader.skipValue()
        }
        0 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          value_ = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          imageUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0004.inv()
        }
        3 -> {
          deepLink = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0008.inv()
        }
      }
    }
    reader.endObject()
    // With only "name" and "deepLink", bits 0 and 3 are cleared, which gives 0xfffffff6. The
    // reflective call then leaves value and imageUrl at their null defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TopBrandItemResponse(
        name = name,
        value = value_,
        imageUrl = imageUrl,
        deepLink = deepLink
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TopBrandItemResponse> = this.constructorRef ?:
          TopBrandItemResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments must follow the parameter order passed to getDeclaredConstructor, with mask0 as
      // the defaults mask and null in the marker slot.
      return localConstructor.newInstance(
          name,
          value_,
          imageUrl,
          deepLink,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TopBrandItemResponse?) {
    if (value_ == null) {
      // Callers that need a JSON null must wrap this adapter, as the message says.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("deepLink")
    stringAdapter.toJson(writer, value_.deepLink)
    writer.endObject()
  }

  /**
   * Volatile makes the cached constructor visible across threads, and concurrent first calls may
   * each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<TopBrandItemResponse>? = null
}
