/*
 * Reads and writes CartModuleEntity through Moshi, where both properties have constructor
 * defaults. fromJson records in a bit mask which keys were present. When both are present it calls
 * the constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection, so that absent properties receive their declared defaults. The constructor found
 * this way is cached for later calls.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CartModuleEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CartModuleEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mdName", "mdId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mdName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "mdId")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CartModuleEntity").append(')') }

  /**
   * Filled in after the first lookup. Two threads may both perform the lookup, and each then
   * stores a constructor with the same signature.
   */
  @Volatile
  private var constructorRef: Constructor<CartModuleEntity>? = null

  public override fun fromJson(reader: JsonReader): CartModuleEntity {
    var mdName: String? = null
    var mdId: Int? = 0
    // Bit 0 stands for mdName and bit 1 for mdId. A cleared bit means the key was read; a set bit
    // asks the constructor for the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mdName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mdName", "mdName",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          mdId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mdId", "mdId", reader)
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
    // 0xfffffffc is -1 with bits 0 and 1 cleared, which means both keys were seen.
    if (mask0 == 0xfffffffc.toInt()) {
      return CartModuleEntity(
        mdName = mdName as String,
        mdId = mdId as Int
      )
    }
    val localConstructor: Constructor<CartModuleEntity>? = constructorRef
    val constructorToUse =
        if (localConstructor == null) {
          val thisConstructor: Constructor<CartModuleEntity> =
              CartModuleEntity::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          constructorRef = thisConstructor
          thisConstructor
        } else {
          localConstructor
        }
    // Example: if only "mdId":5 is present, the mask is 0xfffffffd. The null passed for mdName is
    // then ignored and its default applies, while mdId becomes 5.
    return constructorToUse.newInstance(
        mdName,
        mdId,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CartModuleEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mdName")
    stringAdapter.toJson(writer, value_.mdName)
    writer.name("mdId")
    intAdapter.toJson(writer, value_.mdId)
    writer.endObject()
  }
}
