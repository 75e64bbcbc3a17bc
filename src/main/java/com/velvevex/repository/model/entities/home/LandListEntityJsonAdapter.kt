/*
 * Converts JSON objects to and from LandListEntity with Moshi, handling only the key "landLst".
 * fromJson walks the object's names and hands the landLst value to a List<LandListItemEntity>
 * adapter obtained from the Moshi instance; every other name is skipped. toJson writes that one
 * key back. The list adapter is built once in the constructor and reused in both directions.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LandListEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LandListEntity>() {

  private val options: JsonReader.Options = JsonReader.Options.of("landLst")

  private val listOfLandListItemEntityAdapter: JsonAdapter<List<LandListItemEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LandListItemEntity::class.java),
      emptySet(), "landLst")

  override fun toString(): String = "GeneratedJsonAdapter(LandListEntity)"

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): LandListEntity {
    var landLst: List<LandListItemEntity>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, while an absent key is reported only after the loop. If
        // the key repeats, the last value wins.
        0 -> landLst = listOfLandListItemEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("landLst", "landLst", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    @Suppress("UNCHECKED_CAST")
    return LandListEntity(
        landLst = landLst ?: throw Util.missingProperty("landLst", "landLst", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LandListEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("landLst")
    listOfLandListItemEntityAdapter.toJson(writer, value.landLst)

    writer.endObject()
  }
}
