/*
 * Converts ShippingInfoEntity to and from a JSON object with five optional string keys. fromJson
 * reads the keys in any order and clears one mask bit for each key it sees. It then builds the
 * entity with the plain constructor or with a cached reflective default-argument constructor,
 * depending on that mask. toJson writes all five keys in a fixed order.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShippingInfoEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShippingInfoEntity>() {
  /**
   * Index order must match the when branches and mask bits in fromJson: minPurc is 0 and bit 0x1,
   * and so on through crc at 4 and bit 0x10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minPurc", "rate", "remAmt", "txt", "crc")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "minPurchase")

  @Volatile
  private var constructorRef: Constructor<ShippingInfoEntity>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ShippingInfoEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): ShippingInfoEntity {
    var minPurchase: String? = null
    var rate: String? = null
    var remAmt: String? = null
    var text: String? = null
    var crc: String? = null
    // All bits are set at the start; a bit that is still set means that parameter was absent and
    // takes its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null still clears the bit, so it counts as present and overrides the default
          // with null; a repeated key keeps its last value.
          minPurchase = nullableStringAdapter.fromJson(reader)
          mask = mask and(0x1.inv())
        }
        1 -> {
          rate = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          remAmt = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          crc = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
      }
    }
    reader.endObject()
    // True only if all five keys appeared. For example, with only rate and txt present, mask is
    // 0xfffffff5, so the else branch runs.
    return if (mask == 0xffffffe0.toInt()) {
      ShippingInfoEntity(
        minPurchase = minPurchase,
        rate = rate,
        remAmt = remAmt,
        text = text,
        crc = crc,
      )
    } else {
      val localConstructor: Constructor<ShippingInfoEntity> = this.constructorRef ?:
          ShippingInfoEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells Kotlin's default-argument constructor which parameters to default, and the
      // trailing null fills its marker parameter.
      localConstructor.newInstance(
          minPurchase,
          rate,
          remAmt,
          text,
          crc,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ShippingInfoEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minPurc")
    nullableStringAdapter.toJson(writer, value.minPurchase)
    writer.name("rate")
    nullableStringAdapter.toJson(writer, value.rate)
    writer.name("remAmt")
    nullableStringAdapter.toJson(writer, value.remAmt)
    writer.name("txt")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("crc")
    nullableStringAdapter.toJson(writer, value.crc)
    writer.endObject()
  }
}
