/*
 * Converts CartProductModuleEntity to and from JSON, reading its own tpDt payload plus the mdName
 * and mdId keys it inherits from CartModuleEntity. The payload goes to the constructor, which
 * requires it. The two inherited properties are assigned afterwards because they are not
 * constructor parameters. Any explicit null for a recognised key throws, and unknown keys are
 * skipped.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ℹ️ Moshi generated --> Please never modify this class!
 */
class CartProductModuleEntityJsonAdapter(moshi: Moshi): JsonAdapter<CartProductModuleEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tpDt", "mdName", "mdId")
  
  private val cartProductEntityAdapter: JsonAdapter<CartProductEntity> =
      moshi.adapter(CartProductEntity::class.java, emptySet(), "typeData")
  
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mdName")
  
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "mdId")
  
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CartProductModuleEntity").append(')')
  }
  
  override fun fromJson(reader: JsonReader): CartProductModuleEntity? {
    var typeData: CartProductEntity? = null
    var mdName: String? = null
    var mdId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          typeData = cartProductEntityAdapter.fromJson(reader)
          // Each recognised key rejects an explicit JSON null at once, naming both the Kotlin
          // property and the JSON key in the error.
          if (typeData == null) {
              throw Util.unexpectedNull("typeData", "tpDt", reader)
          }
        }
        1 -> {
          mdName = stringAdapter.fromJson(reader)
          if (mdName == null) {
              throw Util.unexpectedNull("mdName", "mdName", reader)
          }
        }
        2 -> {
          mdId = intAdapter.fromJson(reader)
          if (mdId == null) {
              throw Util.unexpectedNull("mdId", "mdId", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only tpDt is required; if it is absent, missingProperty throws after the whole object has
    // been consumed.
    return CartProductModuleEntity(
        typeData = typeData ?: throw Util.missingProperty("typeData", "tpDt", reader)
    ).apply {
        // An absent key leaves the property at whatever value the constructed object already
        // holds, so a missing mdName or mdId does not overwrite it.
        this.mdName = mdName ?: this.mdName
        this.mdId = mdId ?: this.mdId
    }
  }
  
  override fun toJson(writer: JsonWriter, value_: CartProductModuleEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tpDt")
        cartProductEntityAdapter.toJson(writer, value_.typeData)
        writer.name("mdName")
        // mdName and mdId are read from the instance's inherited properties and written with
        // non-null adapters.
        stringAdapter.toJson(writer, value_.mdName)
        writer.name("mdId")
        intAdapter.toJson(writer, value_.mdId)
        writer.endObject()
  }
}
