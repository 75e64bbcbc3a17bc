/*
 * Converts a JSON object holding a list of banners to and from BrandsEntity. The list adapter
 * taken from Moshi reads and writes each BannerItemEntity, so this adapter only walks the object's
 * keys. Reading needs a non-null banners value, and writing always emits the banners key.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE
 */
public class BrandsEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BrandsEntity>() {
  /**
   * selectName returns 0 for banners and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("banners")

  private val listOfBannerItemEntityAdapter: JsonAdapter<List<BannerItemEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BannerItemEntity::class.java),
      emptySet(), "banners")

  public override fun toString(): String = "GeneratedJsonAdapter(BrandsEntity)"

  public override fun fromJson(reader: JsonReader): BrandsEntity {
    var banners: List<BannerItemEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated banners key replaces the earlier list, and a JSON null throws instead of
        // being stored.
        0 -> banners = listOfBannerItemEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("banners", "banners", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input such as {} arrives here with banners still null and throws a missing-property error.
    return BrandsEntity(
        banners = banners ?: throw Util.missingProperty("banners", "banners", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BrandsEntity?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banners")
    listOfBannerItemEntityAdapter.toJson(writer, value_.banners)
    writer.endObject()
  }
}
