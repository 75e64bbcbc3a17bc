/*
 * Converts CartDetailAndValidateCartEntity to and from a JSON object with the keys cartEntity and
 * validateCart. Each key is handled by a Moshi adapter for the matching parameterized LoadResult
 * type. Reading fills nullable locals key by key and constructs the entity only after endObject,
 * so both keys must appear with non-null values. Writing emits both keys in a fixed order.
 */
package com.velvevex.repository.model.entities

import com.velvevex.repository.model.entities.cart.CartDetailsEntity
import com.velvevex.repository.model.entities.cart.ValidateCartEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import result.ApiResult as LoadResult

class CartDetailAndValidateCartEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartDetailAndValidateCartEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cartEntity", "validateCart")

  /**
   * The lookup asks Moshi for LoadResult parameterized by CartDetailsEntity, so the wrapped value
   * is encoded by whatever adapter this Moshi instance supplies for that type.
   */
  private val resultOfNullableCartDetailsEntityAdapter: JsonAdapter<LoadResult<CartDetailsEntity>> =
      moshi.adapter(Types.newParameterizedType(LoadResult::class.java,
      CartDetailsEntity::class.java), emptySet(), "cartEntity")

  private val resultOfNullableValidateCartEntityAdapter: JsonAdapter<LoadResult<ValidateCartEntity>> =
      moshi.adapter(Types.newParameterizedType(LoadResult::class.java,
      ValidateCartEntity::class.java), emptySet(), "validateCart")

  /**
   * Capacity 53 matches the string length: 21 for the prefix, 31 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("CartDetailAndValidateCartEntity").append(')') }

  override fun fromJson(reader: JsonReader): CartDetailAndValidateCartEntity {
    var cartEntity: LoadResult<CartDetailsEntity>? = null
    var validateCart: LoadResult<ValidateCartEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either key throws at once. A key that never appears throws
        // only after the object ends, in the constructor arguments below.
        0 -> cartEntity = resultOfNullableCartDetailsEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartEntity",
            "cartEntity", reader)
        1 -> validateCart = resultOfNullableValidateCartEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validateCart",
            "validateCart", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CartDetailAndValidateCartEntity(
        cartEntity = cartEntity ?: throw Util.missingProperty("cartEntity", "cartEntity", reader),
        validateCart = validateCart ?: throw Util.missingProperty("validateCart", "validateCart",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CartDetailAndValidateCartEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cartEntity")
    resultOfNullableCartDetailsEntityAdapter.toJson(writer, value.cartEntity)
    writer.name("validateCart")
    resultOfNullableValidateCartEntityAdapter.toJson(writer, value.validateCart)
    writer.endObject()
  }
}
