/*
 * Reads and writes AddItemToCartRequest as a JSON object by hand, matching property names through
 * a prebuilt options table and handing each value to a child adapter obtained from Moshi. Reading
 * collects fields into nullable locals, skips unknown keys and builds the object only after the
 * closing brace, so storeId, cartId and iLst must all be present and non-null. Writing emits the
 * four keys in a fixed order.
 */
package com.velvevex.repository.data.cartoperations.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AddItemToCartRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddItemToCartRequest>() {
  /**
   * The index of each name here is what selectName returns, so this order must stay aligned with
   * branches 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("storeId", "cartId", "iLst", "pickUpStore")

  /**
   * One non-null string adapter serves both storeId and cartId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "storeId")

  private val listCartItemRequestAdapter: JsonAdapter<List<CartItemRequest>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, CartItemRequest::class.java), emptySet(), "itemList")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "pickUpStore")

  public override fun fromJson(reader: JsonReader): AddItemToCartRequest {
    var _storeId: String? = null
    var _cartId: String? = null
    var _itemList: List<CartItemRequest>? = null
    var _pickUpStore: String? = null
    reader.beginObject()
    // When a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // storeId
          val _value = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("storeId", "storeId", reader)
          _storeId = _value
        }

        1 -> {
          // cartId
          val _value = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("cartId", "cartId", reader)
          _cartId = _value
        }

        2 -> {
          // iLst
          val _value = listCartItemRequestAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("itemList", "iLst", reader)
          _itemList = _value
        }

        // pickUpStore is the only field where an explicit null is accepted; an absent key also
        // leaves it null.
        3 -> {
          // pickUpStore
          val _value = nullableStringAdapter.fromJson(reader)
          _pickUpStore = _value
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"storeId":"s","cartId":"c"} the loop ends with _itemList still null, so
    // construction throws a missing-property error naming itemList and iLst.
    val _result = AddItemToCartRequest(
      storeId = _storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
      cartId = _cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
      itemList = _itemList ?: throw Util.missingProperty("itemList", "iLst", reader),
      pickUpStore = _pickUpStore
    )
    return _result
  }

  public override fun toJson(writer: JsonWriter, `value`: AddItemToCartRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value.storeId)
    writer.name("cartId")
    stringAdapter.toJson(writer, value.cartId)
    writer.name("iLst")
    listCartItemRequestAdapter.toJson(writer, value.itemList)
    // With a null pickUpStore, Moshi's writer drops this name unless serializeNulls is enabled, in
    // which case it writes pickUpStore as null.
    writer.name("pickUpStore")
    nullableStringAdapter.toJson(writer, value.pickUpStore)
    writer.endObject()
  }

  override fun toString() = "GeneratedJsonAdapter(AddItemToCartRequest)"
}
