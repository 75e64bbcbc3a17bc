/*
 * Reads and writes CategorySliderBannerEntity as a JSON object with a single key, sldBnr, holding
 * an array of banner items. The list adapter is looked up once, when this adapter is built, and
 * converts each element. Any other key is skipped while reading.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategorySliderBannerEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategorySliderBannerEntity>() {

  private val options: JsonReader.Options = JsonReader.Options.of("sldBnr")

  /**
   * Types.newParameterizedType keeps the element type, so each array element is converted by the
   * adapter Moshi resolves for BannerItemEntity.
   */
  private val listOfBannerItemEntityAdapter: JsonAdapter<List<BannerItemEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BannerItemEntity::class.java),
      emptySet(), "sliderBanner")

  override fun toString(): String = "GeneratedJsonAdapter(CategorySliderBannerEntity)"

  override fun fromJson(reader: JsonReader): CategorySliderBannerEntity {
    reader.beginObject()
    var sliderBanner: List<BannerItemEntity>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sliderBanner = listOfBannerItemEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "sliderBanner", "sldBnr", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array is accepted and yields an empty list; only a null or absent sldBnr makes
    // reading fail.
    return CategorySliderBannerEntity(
        sliderBanner = sliderBanner ?: throw Util.missingProperty("sliderBanner", "sldBnr", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CategorySliderBannerEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sldBnr")
    listOfBannerItemEntityAdapter.toJson(writer, value.sliderBanner)
    writer.endObject()
  }
}
