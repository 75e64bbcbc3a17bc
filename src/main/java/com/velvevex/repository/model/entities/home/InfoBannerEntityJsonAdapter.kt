/*
 * Converts between JSON objects and InfoBannerEntity with Moshi, passing the deliveryList array to
 * a list adapter that in turn handles each InfoBannerItemEntity. fromJson keeps the last
 * deliveryList seen, skips unknown keys and builds the entity after the object closes. toJson
 * writes the single key.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [InfoBannerEntity].
 *
 * See [InfoBannerEntity].
 */
public class InfoBannerEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InfoBannerEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deliveryList")

  /**
   * Built from a parameterized List<InfoBannerItemEntity> type, so Moshi resolves the element
   * adapter through the same Moshi instance.
   */
  private val listOfInfoBannerItemEntityAdapter: JsonAdapter<List<InfoBannerItemEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      InfoBannerItemEntity::class.java), emptySet(), "deliveryList")

  public override fun toString(): String = "GeneratedJsonAdapter(InfoBannerEntity)"

  public override fun fromJson(reader: JsonReader): InfoBannerEntity {
    var deliveryList: List<InfoBannerItemEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null array throws unexpectedNull naming both the property and its JSON key; an empty
        // array [] is accepted as an empty list.
        0 -> deliveryList =
            listOfInfoBannerItemEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deliveryList", "deliveryList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InfoBannerEntity(
        deliveryList = deliveryList ?: throw Util.missingProperty("deliveryList", "deliveryList",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InfoBannerEntity?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deliveryList")
    listOfInfoBannerItemEntityAdapter.toJson(writer, value_.deliveryList)
    writer.endObject()
  }
}
