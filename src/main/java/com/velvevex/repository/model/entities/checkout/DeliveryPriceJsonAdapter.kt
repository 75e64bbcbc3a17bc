/*
 * Converts DeliveryPrice to and from JSON objects keyed code, name, prc, price, img, status and
 * isSelected. fromJson reads the keys in any order into locals, sends nested price objects through
 * the PriceEntity adapter from Moshi, and records in mask0 whether isSelected appeared. If it did,
 * the data class constructor is called directly; otherwise a cached reflective constructor lets
 * isSelected take its declared default of false. toJson writes all seven keys in declaration
 * order.
 */
package com.velvevex.repository.model.entities.checkout

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeliveryPriceJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryPrice>() {
  /**
   * Positions in this list are the indexes selectName returns. They must stay in step with the
   * when branches and with the mask bit for isSelected, which is index 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "prc", "price",
      "img", "status", "isSelected")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity?> =
      moshi.adapter(PriceEntity::class.java, emptySet(), "price")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSelected")

  /**
   * Filled on the first decode that lacks isSelected and reused afterwards; two threads racing
   * here each look up and store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<DeliveryPrice>? = null

  /**
   * 35 equals 21 + 13 + 1, the full length of the string.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DeliveryPrice").append(')') }

  override fun fromJson(reader: JsonReader): DeliveryPrice {
    var mask0 = -1
    reader.beginObject()
    var result0: String? = null
    var result1: String? = null
    var result2: String? = null
    var result3: PriceEntity? = null
    var result4: String? = null
    var result5: String? = null
    var result6: Boolean = false
    while (reader.hasNext()) {
      // A key not in options gives -1 and is skipped together with its value; a duplicate key
      // keeps the last value read.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> result0 = nullableStringAdapter.fromJson(reader)
        1 -> result1 = nullableStringAdapter.fromJson(reader)
        2 -> result2 = nullableStringAdapter.fromJson(reader)
        3 -> result3 = nullablePriceEntityAdapter.fromJson(reader)
        4 -> result4 = nullableStringAdapter.fromJson(reader)
        5 -> result5 = nullableStringAdapter.fromJson(reader)
        6 -> {
          // A JSON null here throws instead of falling back to the default.
          result6 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
              "isSelected", reader)
          // 0xffffffbf clears bit 6 (0x40), the position of isSelected, so -1 becomes 0xffffffbf,
          // which is the value the check below tests for.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xffffffbf.toInt()) {
      return DeliveryPrice(
        code = result0,
        name = result1,
        prc = result2,
        price = result3,
        img = result4,
        status = result5,
        isSelected = result6
      )
    } else {
      // The extra Int and marker parameters select the constructor that applies defaults for
      // parameters whose mask bit is set. With mask0 still -1, isSelected becomes false whatever
      // result6 holds.
      val localConstructor: Constructor<DeliveryPrice> = this.constructorRef ?:
          DeliveryPrice::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, PriceEntity::class.java, String::class.java, String::class.java,
              java.lang.Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          result0,
          result1,
          result2,
          result3,
          result4,
          result5,
          result6,
          mask0,
          null
      )
    }
  }

  /**
   * Only non-null values can be written here; null output needs the adapter wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: DeliveryPrice?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("prc")
    nullableStringAdapter.toJson(writer, value.prc)
    writer.name("price")
    nullablePriceEntityAdapter.toJson(writer, value.price)
    writer.name("img")
    nullableStringAdapter.toJson(writer, value.img)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value.isSelected)
    writer.endObject()
  }
}
