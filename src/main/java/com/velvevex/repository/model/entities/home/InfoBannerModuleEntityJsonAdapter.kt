/*
 * Converts between JSON objects and InfoBannerModuleEntity with Moshi. The required tpDt object
 * goes to the constructor as typeData. mdName, a mutable property from the base type, is set on
 * the built object afterwards. toJson writes tpDt, then mdName through the nullable adapter.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class InfoBannerModuleEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InfoBannerModuleEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tpDt", "mdName")

  private val infoBannerEntityAdapter: JsonAdapter<InfoBannerEntity> =
      moshi.adapter(InfoBannerEntity::class.java, emptySet(), "typeData")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mdName")

  public override fun toString(): String = "GeneratedJsonAdapter(InfoBannerModuleEntity)"

  public override fun fromJson(reader: JsonReader): InfoBannerModuleEntity {
    var typeData: InfoBannerEntity? = null
    var mdName: String? = null
    // Tracks whether the key appeared, so an explicit "mdName": null can be told apart from an
    // absent key.
    var mdName_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors for this field report both the property name typeData and the JSON key tpDt.
        0 -> typeData = infoBannerEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeData",
            "tpDt", reader)
        1 -> {
          mdName = nullableStringAdapter.fromJson(reader)
          mdName_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = InfoBannerModuleEntity(
        typeData = typeData ?: throw Util.missingProperty("typeData", "tpDt", reader)
    )
    return result.apply {
      // When mdName was absent, the value left by the constructor is kept; when the key was
      // present, even as null, its value overwrites that one.
      this.mdName = if (mdName_set) mdName else this.mdName
    }
  }

  public override fun toJson(writer: JsonWriter, value_: InfoBannerModuleEntity?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tpDt")
    infoBannerEntityAdapter.toJson(writer, value_.typeData)
    writer.name("mdName")
    nullableStringAdapter.toJson(writer, value_.mdName)
    writer.endObject()
  }
}
