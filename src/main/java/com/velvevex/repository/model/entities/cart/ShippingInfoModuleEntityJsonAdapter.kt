/*
 * Converts ShippingInfoModuleEntity to and from a JSON object with the nested shipping info under
 * tpDt and the module fields mdName and mdId. The nested object is handled by the
 * ShippingInfoEntity adapter obtained from Moshi. Only typeData goes through the constructor;
 * mdName and mdId are assigned onto the instance afterwards.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShippingInfoModuleEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShippingInfoModuleEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tpDt", "mdName", "mdId")

  private val shippingInfoEntityAdapter: JsonAdapter<ShippingInfoEntity> =
      moshi.adapter(ShippingInfoEntity::class.java, emptySet(), "typeData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mdName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "mdId")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ShippingInfoModuleEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): ShippingInfoModuleEntity {
    var typeData: ShippingInfoEntity? = null
    var mdName: String? = null
    var mdId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null is rejected here, while a missing tpDt key is rejected after the loop; both
        // cases throw.
        0 -> typeData = shippingInfoEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeData", "tpDt",
            reader)
        // Null values for mdName or mdId throw instead of being stored.
        1 -> mdName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mdName", "mdName", reader)
        2 -> mdId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mdId", "mdId", reader)
      }
    }
    reader.endObject()
    return ShippingInfoModuleEntity(
      typeData = typeData ?: throw Util.missingProperty("typeData", "tpDt", reader)
    ).apply {
      // When a key was absent, the property keeps the value the instance already had after
      // construction instead of being set to null.
      this.mdName = mdName ?: this.mdName
      this.mdId = mdId ?: this.mdId
    }
  }

  /**
   * Writes tpDt, mdName and mdId in that order, so the output always has all three keys, whatever
   * the input had.
   */
  override fun toJson(writer: JsonWriter, value: ShippingInfoModuleEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tpDt")
    shippingInfoEntityAdapter.toJson(writer, value.typeData)
    writer.name("mdName")
    stringAdapter.toJson(writer, value.mdName)
    writer.name("mdId")
    intAdapter.toJson(writer, value.mdId)
    writer.endObject()
  }
}
