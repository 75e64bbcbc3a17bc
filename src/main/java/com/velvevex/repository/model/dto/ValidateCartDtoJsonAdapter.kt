/*
 * Converts ValidateCartDto to and from a four-key JSON object whose key names match the property
 * names. storeId and cartId are required and must not be null. orderNote may be null or absent,
 * and initCheckOut may be absent. fromJson records in mask0 which optional keys appeared and uses
 * the primary constructor only when both did. Otherwise it calls the cached default-arguments
 * constructor, so missing optional values take the class's own defaults.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidateCartDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateCartDto>() {
    private val options: JsonReader.Options =
      JsonReader.Options.of("storeId", "cartId", "orderNote", "initCheckOut")
    private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "storeId")
    /**
     * This is a separate field because orderNote accepts a JSON null, which is kept as null here
     * instead of raising unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "orderNote")
    private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "initCheckOut")
    @Volatile
    private var constructorRef: Constructor<ValidateCartDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ValidateCartDto)"

    override fun fromJson(reader: JsonReader): ValidateCartDto {
      var storeId: String? = null
      var cartId: String? = null
      var orderNote: String? = null
      var initCheckOut: Boolean? = false
      // Bits 2 and 3 track orderNote and initCheckOut, the third and fourth parameters. A bit that
      // is still set means that key was not read.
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
            storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
                "storeId", reader)
          }
          1 -> {
            cartId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartId", "cartId",
                reader)
          }
          2 -> {
            // An explicit null still clears bit 2, so {"orderNote":null} counts as given and
            // passes null directly. That matches the declared default anyway.
            orderNote = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 2).inv()
          }
          3 -> {
            initCheckOut = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("initCheckOut",
                "initCheckOut", reader)
            mask0 = mask0 and (1 shl 3).inv()
          }
        }
      }
      reader.endObject()
      // Example: with both optional keys read, mask0 is -1 with bits 2 and 3 cleared, which equals
      // the inverted 0b1100, so the direct call runs. With neither key read, mask0 stays -1 and
      // the reflective call passes null and false, but the set bits select the defaults, which are
      // also null and false.
      if (mask0 == ((1 shl 2/* = orderNote */) or (1 shl 3 /* = initCheckOut */)).inv()) {
        return ValidateCartDto(
          storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
          cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
          orderNote = orderNote,
          initCheckOut = initCheckOut!!
        )
      } else {
        @Suppress("LocalVariableName")
        var localConstructorRef = constructorRef
        // The default-arguments constructor is looked up on first use and cached. A concurrent
        // first call may repeat the lookup, which only replaces the cache with an equivalent
        // Constructor.
        return (localConstructorRef ?: run {
          localConstructorRef = ValidateCartDto::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          constructorRef = localConstructorRef
          localConstructorRef
        }).newInstance(storeId ?: throw Util.missingProperty("storeId", "storeId", reader), cartId
            ?: throw Util.missingProperty("cartId", "cartId", reader), orderNote, initCheckOut, mask0,
            null)
      }
    }

    override fun toJson(writer: JsonWriter, value_: ValidateCartDto?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("storeId")
      stringAdapter.toJson(writer, value_.storeId)
      writer.name("cartId")
      stringAdapter.toJson(writer, value_.cartId)
      writer.name("orderNote")
      // A null orderNote goes out as JSON null. Moshi's JsonWriter drops such a name and value
      // unless serializeNulls is enabled.
      nullableStringAdapter.toJson(writer, value_.orderNote)
      writer.name("initCheckOut")
      booleanAdapter.toJson(writer, value_.initCheckOut)
      writer.endObject()
    }
  }
