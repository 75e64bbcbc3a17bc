/*
 * Converts Price to and from JSON with Moshi. fromJson fills locals from known keys and marks
 * which defaulted fields it saw in a bit mask. It then calls the primary constructor, or the
 * cached Kotlin defaults constructor found by reflection. toJson always writes the five keys in
 * the same order as options.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PriceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Price>() {
  /**
   * The position of each key is the index that the when in fromJson matches, so prc is 0 and
   * oldPrc is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prc", "crc", "ttlItemPrc",
      "discRate", "oldPrc")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "currentPrice")

  /**
   * Filled on first use. A race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Price>? = null

  public override fun fromJson(reader: JsonReader): Price {
    var currentPrice: String? = null
    var currentPriceCurrency: String? = null
    var titleItemPrice: String? = null
    var discountRate: String? = null
    var oldPrice: String? = null
    // All bits start set, meaning "use the default". Reading titleItemPrice, discountRate or
    // oldPrice clears bit 4, 8 or 0x10.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // currentPrice and currentPriceCurrency have no default, so they clear no bit and stay
          // null when their key is missing.
          currentPrice = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          currentPriceCurrency = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          titleItemPrice = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          discountRate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          oldPrice = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // -29 is -1 minus 4, 8 and 0x10 (total 28). It occurs only when all three defaulted keys were
    // read, even with null values.
    return if (mask0 == -29) {
      Price(
        currentPrice = currentPrice,
        currentPriceCurrency = currentPriceCurrency,
        titleItemPrice = titleItemPrice,
        discountRate = discountRate,
        oldPrice = oldPrice,
      )
    }
    else {
      // The defaults constructor takes the five strings, the mask and a marker that is always
      // passed as null.
      val localConstructor: Constructor<Price> = this.constructorRef ?:
          Price::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          currentPrice,
          currentPriceCurrency,
          titleItemPrice,
          discountRate,
          oldPrice,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Price?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prc")
    nullableStringAdapter.toJson(writer, value_.currentPrice)
    writer.name("crc")
    nullableStringAdapter.toJson(writer, value_.currentPriceCurrency)
    writer.name("ttlItemPrc")
    nullableStringAdapter.toJson(writer, value_.titleItemPrice)
    writer.name("discRate")
    nullableStringAdapter.toJson(writer, value_.discountRate)
    writer.name("oldPrc")
    nullableStringAdapter.toJson(writer, value_.oldPrice)
    writer.endObject()
  }

  /**
   * 27 is the exact length: 21 characters for "GeneratedJsonAdapter(", 5 for "Price" and 1 for
   * ')'.
   */
  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Price").append(')') }
}
