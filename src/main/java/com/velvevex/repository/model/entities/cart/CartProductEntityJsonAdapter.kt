/*
 * Converts CartProductEntity to and from JSON through Moshi, reading the list under "prds" with a
 * CartProductItemEntity list adapter from the same Moshi instance. fromJson reads the keys in any
 * order into nullable locals and tracks in a mask which of the defaulted properties were present.
 * When all three defaulted keys appear, it calls the constructor directly. Otherwise it uses a
 * cached reflective handle to Kotlin's defaults constructor. toJson writes all five names and
 * hands a null count or wishListId to the nullable adapter.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CartProductEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CartProductEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "count", "wlstId",
      "selectabilityCartActive", "prds")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  /**
   * Handles the same String type as stringAdapter but is nullable, so explicit nulls for "count"
   * and "wlstId" are accepted.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "count")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isCartSelectable")

  private val listOfCartProductItemEntityAdapter: JsonAdapter<List<CartProductItemEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CartProductItemEntity::class.java), emptySet(), "products")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CartProductEntity").append(')') }

  @Volatile
  private var constructorRef: Constructor<CartProductEntity>? = null

  public override fun fromJson(reader: JsonReader): CartProductEntity {
    var orderId: String? = null
    var count: String? = null
    var wishListId: String? = null
    var isCartSelectable: Boolean? = false
    var products: List<CartProductItemEntity>? = null
    // Bits 1, 2 and 3 match the parameter positions of count, wishListId and isCartSelectable.
    // Bits 0 and 4 belong to orderId and products; they stay set because those parameters have no
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "id",
            reader)
        1 -> {
          // Bit 1 is cleared even for an explicit null. The result is the same either way, because
          // the default is also null.
          count = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          wishListId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // Unlike count, an explicit null for this key throws instead of falling back to false.
          isCartSelectable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isCartSelectable", "selectabilityCartActive", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> products = listOfCartProductItemEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("products", "prds", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 is -1 with bits 1, 2 and 3 cleared: every defaulted key was present, so no
    // defaults are needed.
    if (mask0 == 0xfffffff1.toInt()) {
      return CartProductEntity(
        orderId = orderId ?: throw Util.missingProperty("orderId", "id", reader),
        count = count,
        wishListId = wishListId,
        isCartSelectable = isCartSelectable as Boolean,
        products = products ?: throw Util.missingProperty("products", "prds", reader)
      )
    }
    // The constructor is looked up once and kept in the volatile field. A race can only repeat the
    // lookup, which yields the same signature.
    val localConstructor: Constructor<CartProductEntity>? = constructorRef
    val constructorToUse =
        if (localConstructor == null) {
          val thisConstructor: Constructor<CartProductEntity> =
              CartProductEntity::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          constructorRef = thisConstructor
          thisConstructor
        } else {
          localConstructor
        }
    // The required values are still checked first. Example: a body holding only "id" and "prds"
    // keeps the mask at -1, so count and wishListId become null and isCartSelectable becomes
    // false. The trailing null fills the marker parameter.
    return constructorToUse.newInstance(
        orderId ?: throw Util.missingProperty("orderId", "id", reader),
        count,
        wishListId,
        isCartSelectable,
        products ?: throw Util.missingProperty("products", "prds", reader),
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CartProductEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("count")
    nullableStringAdapter.toJson(writer, value_.count)
    writer.name("wlstId")
    nullableStringAdapter.toJson(writer, value_.wishListId)
    writer.name("selectabilityCartActive")
    booleanAdapter.toJson(writer, value_.isCartSelectable)
    writer.name("prds")
    listOfCartProductItemEntityAdapter.toJson(writer, value_.products)
    writer.endObject()
  }
}
