/*
 * Reads and writes LandListModuleEntity JSON. Here "tpDt" carries the nested land list and
 * "mdName" carries a name that is not a constructor parameter. fromJson passes tpDt to the
 * LandListEntity adapter from the Moshi instance and reads mdName separately. It builds the object
 * from typeData alone, then assigns mdName afterwards. toJson writes both keys back in the same
 * order.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LandListModuleEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LandListModuleEntity>() {

  private val options: JsonReader.Options = JsonReader.Options.of("tpDt", "mdName")

  private val landListEntityAdapter: JsonAdapter<LandListEntity> =
      moshi.adapter(LandListEntity::class.java, emptySet(), "typeData")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mdName")

  override fun toString(): String = "GeneratedJsonAdapter(LandListModuleEntity)"

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): LandListModuleEntity {
    var typeData: LandListEntity? = null
    var mdName: String? = null
    // Records whether the mdName key appeared at all. A JSON null and an absent key both leave
    // mdName null, but they must be handled differently.
    var mdName_set = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> typeData = landListEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeData", "tpDt", reader)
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

    @Suppress("UNCHECKED_CAST")
    val result = LandListModuleEntity(
        typeData = typeData ?: throw Util.missingProperty("typeData", "tpDt", reader)
    )
    return result.apply {
      // When mdName was present, even as null, it overwrites the property. When it was absent, the
      // object keeps the value it was built with.
      this.mdName = if (mdName_set) mdName else this.mdName
    }
  }

  override fun toJson(writer: JsonWriter, value: LandListModuleEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("tpDt")
    landListEntityAdapter.toJson(writer, value.typeData)

    writer.name("mdName")
    nullableStringAdapter.toJson(writer, value.mdName)

    writer.endObject()
  }
}
