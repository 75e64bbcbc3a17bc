/*
 * Converts PlusStoreResponse to and from JSON for Moshi. fromJson reads the "store" and
 * "expressDelivery" keys in any order and skips any other key. It clears one mask bit per key
 * found, then picks the direct constructor or the reflective defaults constructor, which it caches
 * in constructorRef. toJson writes both names even when their values are null.
 */
package com.velvevex.repository.data.store.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlusStoreResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlusStoreResponse>() {
  /**
   * selectName returns the index in this list: 0 for store, 1 for expressDelivery. That index is
   * also the key's mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("store", "expressDelivery")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "store")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "expressDelivery")

  @Volatile
  private var constructorRef: Constructor<PlusStoreResponse>? = null

  override fun fromJson(reader: JsonReader): PlusStoreResponse {
    var store: String? = null
    var expressDelivery: Boolean? = null
    // Starting at -1 sets every bit to "use default". A key that is present clears its bit even
    // when its JSON value is null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            store = stringAdapter.fromJson(reader)
            mask = mask and 0x1.inv()
                }
        1 -> {
            expressDelivery = booleanAdapter.fromJson(reader)
            mask = mask and 0x2.inv()
                }
        -1 -> {
            reader.skipName()
            reader.skipValue()
                }
      }
    }

    reader.endObject()
    // Both keys found gives 0xfffffffc. With only "store" the mask is 0xfffffffe, and bit 1 makes
    // the defaults constructor pass null for expressDelivery.
    if (mask == 0xfffffffc.toInt()) {
      // We found the canonical constructor's parameter types. Use it!
      return PlusStoreResponse(
        store,
        expressDelivery
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef
          ?: PlusStoreResponse::class.java.getDeclaredConstructor(
              
          String::class.java,
          Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask is passed as the int argument, and the trailing null fills the marker parameter
      // of the defaults constructor.
      return localConstructor.newInstance(
        store,
        expressDelivery,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PlusStoreResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("store")
    stringAdapter.toJson(writer, value_.store)

    writer.name("expressDelivery")
    booleanAdapter.toJson(writer, value_.expressDelivery)

    writer.endObject()
  }

  /**
   * The capacity 39 is 21 + 17 + 1, the exact length of the text appended.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PlusStoreResponse").append(')') }
}
