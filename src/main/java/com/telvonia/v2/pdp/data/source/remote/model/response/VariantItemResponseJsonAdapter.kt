/*
 * Converts VariantItemResponse to and from a JSON object by key name. It hands each value to a
 * Moshi adapter, and each adapter is looked up once per property type. fromJson stores each
 * recognised value in a local, clears that key's bit in an int mask and skips unknown keys. If all
 * twelve keys were seen, it calls the primary constructor directly. Otherwise it calls the
 * mask-taking constructor through reflection, which fills the unseen properties with their
 * defaults.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class VariantItemResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VariantItemResponse>() {
  /**
   * selectName returns a key's position in this list, so this order must match the when branches,
   * and position i clears mask bit i.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "thumbnail",
      "isInStock", "isSelected", "price", "pricePromotionText", "stock", "value", "warning",
      "availablePickup", "unitPrice", "unitBasePrice")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * Uses the boxed Boolean type to match the nullable properties, and is shared by isInStock,
   * isSelected and availablePickup.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isInStock")

  private val priceAdapter: JsonAdapter<PriceEntity?> = moshi.adapter(PriceEntity::class.java,
      emptySet(), "price")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "stock")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "unitPrice")

  @Volatile
  private var cachedConstructor: Constructor<VariantItemResponse>? = null

  /**
   * Capacity 41 is the exact built length: 21 for the prefix, 19 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("VariantItemResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): VariantItemResponse {
    var code: String? = null
    var thumbnail: String? = null
    var isInStock: Boolean? = null
    var isSelected: Boolean? = null
    var price: PriceEntity? = null
    var pricePromotionText: String? = null
    var stock: Int? = null
    var value: String? = null
    var warning: String? = null
    var availablePickup: Boolean? = null
    var unitPrice: Double? = null
    var unitBasePrice: Double? = null
    // Starts with all 32 bits set, and bit i stays set only while key i is unread. For example,
    // JSON with only code and stock clears bits 0 and 6, which gives 0xffffffbe.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader)
          // A key present with a null value still clears its bit. Because the defaults here are
          // null, the result equals an absent key.
          mask = mask and (0xfffffffe).toInt()
        }
        1 -> {
          thumbnail = stringAdapter.fromJson(reader)
          mask = mask and (0xfffffffd).toInt()
        }
        2 -> {
          isInStock = booleanAdapter.fromJson(reader)
          mask = mask and (0xfffffffb).toInt()
        }
        3 -> {
          isSelected = booleanAdapter.fromJson(reader)
          mask = mask and (0xfffffff7).toInt()
        }
        4 -> {
          price = priceAdapter.fromJson(reader)
          mask = mask and (0xffffffef).toInt()
        }
        5 -> {
          pricePromotionText = stringAdapter.fromJson(reader)
          mask = mask and (0xffffffdf).toInt()
        }
        6 -> {
          stock = integerAdapter.fromJson(reader)
          mask = mask and (0xffffffbf).toInt()
        }
        7 -> {
          value = stringAdapter.fromJson(reader)
          mask = mask and (0xffffff7f).toInt()
        }
        8 -> {
          warning = stringAdapter.fromJson(reader)
          mask = mask and (0xfffffeff).toInt()
        }
        9 -> {
          availablePickup = booleanAdapter.fromJson(reader)
          mask = mask and (0xfffffdff).toInt()
        }
        10 -> {
          unitPrice = doubleAdapter.fromJson(reader)
          mask = mask and (0xfffffbff).toInt()
        }
        11 -> {
          unitBasePrice = doubleAdapter.fromJson(reader)
          mask = mask and (0xfffff7ff).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops both the name and the value of an unrecognised entry, so the reader stays
          // aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff000 has only the low twelve bits cleared, so this holds only when every listed key
    // appeared. A repeated key overwrites the earlier value and clears the same bit again.
    return if (mask == 0xfffff000.toInt()) {
      // All parameters were read from JSON
      VariantItemResponse(
          code = code,
          thumbnail = thumbnail,
          isInStock = isInStock,
          isSelected = isSelected,
          price = price,
          pricePromotionText = pricePromotionText,
          stock = stock,
          value = value,
          warning = warning,
          availablePickup = availablePickup,
          unitPrice = unitPrice,
          unitBasePrice = unitBasePrice
      )
    } else {
      // Reflection with both default and non-default parameters
      val localConstructor: Constructor<VariantItemResponse>? = this.cachedConstructor
      // The parameters are the twelve property types, then a primitive int for the mask and the
      // marker type. This is the shape of the Kotlin constructor that applies defaults for set
      // bits.
      @Suppress("UNCHECKED_CAST")
      val constructorNonNull: Constructor<VariantItemResponse> = localConstructor ?:
          VariantItemResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          PriceEntity::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
          String::class.java, Boolean::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.cachedConstructor = it
          }
      // Each bit still set makes that parameter take its default, and the marker slot gets null.
      // In the code-and-stock example, the other ten properties become null.
      constructorNonNull.newInstance(
          code,
          thumbnail,
          isInStock,
          isSelected,
          price,
          pricePromotionText,
          stock,
          value,
          warning,
          availablePickup,
          unitPrice,
          unitBasePrice,
          mask,
          null
      )
    }
  }

  /**
   * A null value throws, so callers that may hold null must use this adapter's nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: VariantItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written in fixed order, null or not. Whether null entries reach the output
    // depends on the writer's serializeNulls setting.
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value_.thumbnail)
    writer.name("isInStock")
    booleanAdapter.toJson(writer, value_.isInStock)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.name("price")
    priceAdapter.toJson(writer, value_.price)
    writer.name("pricePromotionText")
    stringAdapter.toJson(writer, value_.pricePromotionText)
    writer.name("stock")
    integerAdapter.toJson(writer, value_.stock)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("warning")
    stringAdapter.toJson(writer, value_.warning)
    writer.name("availablePickup")
    booleanAdapter.toJson(writer, value_.availablePickup)
    writer.name("unitPrice")
    doubleAdapter.toJson(writer, value_.unitPrice)
    writer.name("unitBasePrice")
    doubleAdapter.toJson(writer, value_.unitBasePrice)
    writer.endObject()
  }
}
