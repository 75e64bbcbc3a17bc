/*
 * Reads and writes CategorySliderBannerModuleEntity as a two-key JSON object, tpDt and mdName,
 * where tpDt holds a CategorySliderBannerEntity object. Both child adapters are fetched from Moshi
 * once, when this adapter is built, and reused on every call.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategorySliderBannerModuleEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategorySliderBannerModuleEntity>() {

  /**
   * selectName returns an index in this order, 0 for tpDt and 1 for mdName, or -1 for any other
   * key; reordering these strings means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tpDt", "mdName")

  private val categorySliderBannerEntityAdapter: JsonAdapter<CategorySliderBannerEntity> =
      moshi.adapter(CategorySliderBannerEntity::class.java, emptySet(), "typeData")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "mdName")

  override fun toString(): String = "GeneratedJsonAdapter(CategorySliderBannerModuleEntity)"

  override fun fromJson(reader: JsonReader): CategorySliderBannerModuleEntity {
    reader.beginObject()
    var typeData: CategorySliderBannerEntity? = null
    var mdName: String? = null
    var mdName_set = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          typeData = categorySliderBannerEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "typeData", "tpDt", reader)
        }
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
    return CategorySliderBannerModuleEntity(
        typeData = typeData ?: throw Util.missingProperty("typeData", "tpDt", reader)
    ).apply {
      // For {"mdName":null,"tpDt":{"sldBnr":[]}} the loop sets typeData to an empty banner list
      // and mdName_set to true, so mdName becomes null here; without the mdName key it keeps its
      // initial value.
      this.mdName = if (mdName_set) mdName else this.mdName
    }
  }

  override fun toJson(writer: JsonWriter, value: CategorySliderBannerModuleEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tpDt")
    categorySliderBannerEntityAdapter.toJson(writer, value.typeData)
    writer.name("mdName")
    nullableStringAdapter.toJson(writer, value.mdName)
    writer.endObject()
  }
}
