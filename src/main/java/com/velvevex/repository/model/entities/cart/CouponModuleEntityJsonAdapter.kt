/*
 * Converts CouponModuleEntity to and from JSON with keys "tpDt", "mdName" and "mdId". fromJson
 * requires "tpDt" and passes it to the constructor. It then sets mdName and mdId on the new object
 * only when they were read, so absent keys keep whatever the object already holds. Any of the
 * three keys with an explicit JSON null throws. toJson writes all three keys.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CouponModuleEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CouponModuleEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tpDt", "mdName", "mdId")

  private val couponEntityAdapter: JsonAdapter<CouponEntity> = moshi.adapter(CouponEntity::class.java,
      emptySet(), "typeData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mdName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "mdId")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CouponModuleEntity").append(')') }

  override fun fromJson(reader: JsonReader): CouponModuleEntity {
    var typeData: CouponEntity? = null
    var mdName: String? = null
    var mdId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present but null "tpDt" fails here, which is separate from the missing-key failure
          // at construction.
          typeData = couponEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeData",
              "tpDt", reader)
        }
        1 -> {
          mdName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mdName", "mdName",
              reader)
        }
        2 -> {
          mdId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mdId", "mdId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // typeData is the only constructor argument, so a missing "tpDt" throws before the object
    // exists.
    return CouponModuleEntity(
        typeData = typeData ?: throw Util.missingProperty("typeData", "tpDt", reader)
    ).apply {
      // When a key was absent the local stays null and the elvis keeps the property's existing
      // value.
      this.mdName = mdName ?: this.mdName
      this.mdId = mdId ?: this.mdId
    }
  }

  override fun toJson(writer: JsonWriter, value_: CouponModuleEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tpDt")
    couponEntityAdapter.toJson(writer, value_.typeData)
    writer.name("mdName")
    stringAdapter.toJson(writer, value_.mdName)
    writer.name("mdId")
    intAdapter.toJson(writer, value_.mdId)
    writer.endObject()
  }
}
