/*
 * Converts between JSON objects and VariantProductForChangeProduct using Moshi. fromJson reads
 * each known key into a local variable through a per-type child adapter and skips unknown keys. It
 * then builds the object in one of two ways: it calls the constructor directly, or, when a
 * default-valued parameter was absent, it calls a reflective constructor that takes a bitmask.
 * That constructor lookup is cached in a volatile field shared by all calls. toJson writes all
 * seven keys in a fixed order.
 */
package com.velvevex.repository.model.entities.account.order.cancelandreturnorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class VariantProductForChangeProductJsonAdapter(moshi: Moshi) :
  JsonAdapter<VariantProductForChangeProduct>() {
  /**
   * Positions here are the indexes that selectName returns, so they must stay in step with the
   * when branches 0 to 6; a name not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "image", "selected",
      "sizeVariants", "variantValue", "isStock", "stock")

  /**
   * Shared by code, image and variantValue; it returns null for a JSON null, which those branches
   * turn into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * Serves both selected and isStock, which are read as non-null Booleans.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "selected")

  /**
   * Nullable list adapter, so an explicit null for sizeVariants is accepted rather than rejected.
   */
  private val nullableListOfSizeVariantForChangeProductAdapter:
      JsonAdapter<List<SizeVariantForChangeProduct>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SizeVariantForChangeProduct::class.java), emptySet(),
      "sizeVariants")

  /**
   * Used only for stock, so a JSON null there is kept as null instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "stock")

  override fun toString(): String = "GeneratedJsonAdapter(VariantProductForChangeProduct)"

  /**
   * Holds the reflective constructor once found; volatile makes a cached value visible across
   * threads, and a race at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<VariantProductForChangeProduct>? = null

  override fun fromJson(reader: JsonReader): VariantProductForChangeProduct {
    var code: String? = null
    var image: String? = null
    var selected: Boolean? = null
    var sizeVariants: List<SizeVariantForChangeProduct>? = null
    var variantValue: String? = null
    var isStock: Boolean? = null
    var stock: String? = null
    // All bits start set; clearing a bit marks that constructor parameter as read from JSON, so a
    // set bit means use the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null throws here, while a missing key is only caught after the loop by
          // missingProperty.
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
        }
        1 -> {
          image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
              reader)
        }
        2 -> {
          selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected",
              "selected", reader)
        }
        3 -> {
          sizeVariants = nullableListOfSizeVariantForChangeProductAdapter.fromJson(reader)
          // Clears bit 3 because sizeVariants is the fourth constructor parameter; a JSON null
          // still counts as present.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          variantValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variantValue",
              "variantValue", reader)
        }
        5 -> {
          isStock = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isStock",
              "isStock", reader)
        }
        6 -> {
          // Note: don't push to mask0, as this property can be absent in the JSON and we should not
          // fail if it is.
          stock = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Example: with sizeVariants read, -1 and 0xfffffff7 gives 0xfffffff7, so this check passes
    // and no reflection is needed.
    if (mask0 == 0xfffffff7.toInt()) {
      // The only parameter with a default value is present, so call the constructor directly.

      return VariantProductForChangeProduct(
          code = code ?: throw Util.missingProperty("code", "code", reader),
          image = image ?: throw Util.missingProperty("image", "image", reader),
          selected = selected ?: throw Util.missingProperty("selected", "selected", reader),
          sizeVariants = sizeVariants,
          variantValue = variantValue ?: throw Util.missingProperty("variantValue", "variantValue",
              reader),
          isStock = isStock ?: throw Util.missingProperty("isStock", "isStock", reader),
          stock = stock
      )
    } else {
      // A parameter with a default value is absent, use reflection.
      val localConstructor = constructorRef ?:
              VariantProductForChangeProduct::class.java.getDeclaredConstructor(String::class.java,
                  String::class.java, Boolean::class.javaPrimitiveType,
              List::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                  String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it }
      // Arguments are the seven values, then the mask with bit 3 still set so the constructor
      // applies the default for sizeVariants, then null for the marker parameter.
      return localConstructor.newInstance(
          code ?: throw Util.missingProperty("code", "code", reader),
          image ?: throw Util.missingProperty("image", "image", reader),
          selected ?: throw Util.missingProperty("selected", "selected", reader),
          sizeVariants,
          variantValue ?: throw Util.missingProperty("variantValue", "variantValue", reader),
          isStock ?: throw Util.missingProperty("isStock", "isStock", reader),
          stock,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is written even when its value is null; whether a null pair is emitted depends on
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: VariantProductForChangeProduct?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("selected")
    booleanAdapter.toJson(writer, value.selected)
    writer.name("sizeVariants")
    nullableListOfSizeVariantForChangeProductAdapter.toJson(writer, value.sizeVariants)
    writer.name("variantValue")
    stringAdapter.toJson(writer, value.variantValue)
    writer.name("isStock")
    booleanAdapter.toJson(writer, value.isStock)
    writer.name("stock")
    nullableStringAdapter.toJson(writer, value.stock)
    writer.endObject()
  }
}
