/*
 * Converts StoreCartIdDto to and from JSON objects with Moshi. fromJson matches each name against
 * options by index and reads its value through the delegate adapter for that type. It also records
 * in mask which optional properties appeared. After the object closes, the mask chooses between
 * the plain constructor and a reflectively found defaults constructor cached in constructorRef.
 * toJson writes all six properties in a fixed order through the same delegates.
 */
package com.velvevex.repository.model.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreCartIdDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StoreCartIdDto>() {
  /**
   * selectName returns indices into this list, so its order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("storeId", "cartId",
      "pickUpStore", "forPickup", "userId", "cartTotal")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cartId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "forPickup")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "cartTotal")

  /**
   * The constructor is looked up on first use and then cached; volatile lets other threads see it,
   * and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<StoreCartIdDto>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("StoreCartIdDto").append(')') }

  override fun fromJson(reader: JsonReader): StoreCartIdDto {
    var storeId: String? = null
    var cartId: String? = null
    var pickUpStore: String? = null
    var forPickup: Boolean? = null
    var userId: String? = null
    var cartTotal: Double? = null
    // Starts with all bits set; bits 1 to 5 are cleared as cartId through cartTotal are read, so a
    // bit still set means that property was absent.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // mask does not track storeId: an explicit JSON null fails here, while an absent key fails
        // at construction.
        0 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "storeId", reader)
        1 -> {
          cartId = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is JSON null, because the key was present.
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          pickUpStore = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          forPickup = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          userId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          cartTotal = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // This value is -1 with bits 1 to 5 cleared, so every optional key appeared and no defaults
    // are needed.
    if (mask == 0xffffffc1.toInt()) {
      return StoreCartIdDto(
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        cartId = cartId,
        pickUpStore = pickUpStore,
        forPickup = forPickup,
        userId = userId,
        cartTotal = cartTotal
      )
    } else {
      // This constructor takes the six properties, an Int mask and a marker; Kotlin substitutes
      // the declared default for each parameter whose mask bit is set.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<StoreCartIdDto> =
          this.constructorRef ?: StoreCartIdDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
          Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Example: {"storeId":"a","cartId":"b"} leaves mask at 0xfffffffd, so pickUpStore,
      // forPickup, userId and cartTotal take their defaults.
      return localConstructor.newInstance(
          storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
          cartId,
          pickUpStore,
          forPickup,
          userId,
          cartTotal,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StoreCartIdDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.name("cartId")
    nullableStringAdapter.toJson(writer, value_.cartId)
    writer.name("pickUpStore")
    nullableStringAdapter.toJson(writer, value_.pickUpStore)
    writer.name("forPickup")
    nullableBooleanAdapter.toJson(writer, value_.forPickup)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("cartTotal")
    nullableDoubleAdapter.toJson(writer, value_.cartTotal)
    writer.endObject()
  }
}
