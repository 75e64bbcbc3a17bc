/*
 * Converts a four-field cart product object between JSON and ValidateCartPrdLstEntity using Moshi.
 * fromJson matches keys by their position in options, reads every value through one nullable
 * String adapter, and records in a bit mask which keys appeared. toJson writes the same four keys
 * back in a fixed order. The reflective constructor looked up on the first partial read is cached
 * in a volatile field and reused by later reads.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `@JsonClass`-generated Moshi `JsonAdapter`.
 */
@Suppress("JSUnusedLocalSymbols", "RedundantVisibilityModifier")
public class ValidateCartPrdLstEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidateCartPrdLstEntity>() {
  /**
   * Key order fixes the indexes selectName returns (0 customerAddedStock, 1 img, 2 name, 3 stock),
   * and these must match the when branches and mask bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerAddedStock", "img",
      "name", "stock")


  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "customerAddedStock")

  public override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("ValidateCartPrdLstEntity").append(')') }

  @Volatile private var constructorRef: Constructor<ValidateCartPrdLstEntity>? = null

  public override fun fromJson(reader: JsonReader): ValidateCartPrdLstEntity {
    var customerAddedStock: String? = null
    var img: String? = null
    var name: String? = null
    var stock: String? = null

    // Starts with every bit set, and each key read clears its own bit (0x1, 0x2, 0x4, 0x8), so a
    // bit still set means that key never appeared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          customerAddedStock = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x1).inv()
        }
        1 -> {
          img = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x2).inv()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x4).inv()
        }
        3 -> {
          stock = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x8).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffff0 only when all four keys were read. If only img and name are present, the
    // mask ends as 0xfffffff9, so the else branch runs and bits 0x1 and 0x8 make the constructor
    // use defaults for customerAddedStock and stock.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters with defaults are set
      return ValidateCartPrdLstEntity(customerAddedStock, img, name, stock)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: ValidateCartPrdLstEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(customerAddedStock,
          img,
          name,
          stock,
          mask,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ValidateCartPrdLstEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerAddedStock")
    nullableStringAdapter.toJson(writer, value_.customerAddedStock)

    writer.name("img")
    nullableStringAdapter.toJson(writer, value_.img)

    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)

    writer.name("stock")
    nullableStringAdapter.toJson(writer, value_.stock)

    writer.endObject()
  }
}
