/*
 * Converts ProductDetailParamEntity to and from a JSON object with the keys productId and
 * selectedProductId. fromJson reads the keys in any order and skips unknown ones. It records in a
 * bit mask whether the defaultable field appeared, then builds the entity through the Kotlin
 * defaults constructor, which it finds by reflection once and caches. toJson writes both keys in a
 * fixed order.
 */
package com.velvevex.repository.model.entities.product_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ProductDetailParamEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductDetailParamEntity>() {
  /**
   * selectName returns 0 or 1 by position in this list, so this order must match the branches of
   * the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId",
      "selectedProductId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "selectedProductId")

  @Volatile
  private var constructorRef: Constructor<ProductDetailParamEntity>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ProductDetailParamEntity").append(')') }

  override fun fromJson(reader: JsonReader): ProductDetailParamEntity {
    var productId: String? = null
    var selectedProductId: String? = null
    // All bits set means every defaultable parameter takes its default, and clearing bit 1 marks
    // selectedProductId as supplied. Example: with selectedProductId present, -1 and 0xfffffffd
    // gives -3; if it is absent the mask stays -1 and the constructor supplies null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          productId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("productId", "productId", reader)
        }
        1 -> {
          selectedProductId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor is looked up by reflection only when none is cached. Its signature is the
    // two fields, then the mask int, then the marker.
    val localConstructor = constructorRef
            ?: ProductDetailParamEntity::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
    return localConstructor.newInstance(
      productId ?: throw Util.missingProperty("productId", "productId", reader),
      selectedProductId,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductDetailParamEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value.productId)
    writer.name("selectedProductId")
    nullableStringAdapter.toJson(writer, value.selectedProductId)
    writer.endObject()
  }
}
