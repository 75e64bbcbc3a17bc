/*
 * Maps BrandBannerModuleEntity to a JSON object with the keys items and brandModuleType. Moshi
 * resolves the list adapter for the list type, and it uses the BannerEntity adapter for each
 * element, so one bad banner fails the whole module. Parsed keys go into locals first; the entity
 * is built from items and only then given the parsed type.
 */
package com.velvevex.repository.model.entities.brand

import com.velvevex.repository.model.enums.BrandModuleType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BrandBannerModuleEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BrandBannerModuleEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items", "brandModuleType")

  private val listOfBannerEntityAdapter: JsonAdapter<List<BannerEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BannerEntity::class.java),
      emptySet(), "items")

  private val brandModuleTypeAdapter: JsonAdapter<BrandModuleType> =
      moshi.adapter(BrandModuleType::class.java, emptySet(), "brandModuleType")

  public override fun fromJson(reader: JsonReader): BrandBannerModuleEntity {
    var items: List<BannerEntity>? = null
    var brandModuleType: BrandModuleType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // items must be present and non-null; an empty array is accepted and yields an empty list.
        0 -> items = listOfBannerEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("items", "items", reader)
        1 -> brandModuleType = brandModuleTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("brandModuleType", "brandModuleType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BrandBannerModuleEntity(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    ).apply {
      // With {"items":[]} and no type key, brandModuleType stays BANNER, as set by the base
      // constructor.
      this.brandModuleType = brandModuleType ?: this.brandModuleType
    }
  }

  public override fun toJson(writer: JsonWriter, value: BrandBannerModuleEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfBannerEntityAdapter.toJson(writer, value.items)
    writer.name("brandModuleType")
    // The type is always written back, so a round trip keeps a type that was overridden on
    // reading.
    brandModuleTypeAdapter.toJson(writer, value.brandModuleType)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(BrandBannerModuleEntity)"
}
