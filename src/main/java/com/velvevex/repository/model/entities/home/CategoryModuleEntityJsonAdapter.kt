/*
 * Converts CategoryModuleEntity to and from a JSON object with Moshi. fromJson walks the keys in
 * any order. It hands tpDt to the CategoryEntity adapter and mdName to a nullable String adapter,
 * and skips the rest. It then builds the entity and sets mdName afterwards, because the
 * constructor doesn't take it. toJson always writes both keys, tpDt then mdName.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryModuleEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryModuleEntity>() {

  private val options: JsonReader.Options = JsonReader.Options.of("tpDt", "mdName")

  private val categoryEntityAdapter: JsonAdapter<CategoryEntity> =
      moshi.adapter(CategoryEntity::class.java, emptySet(), "typeData")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "mdName")

  override fun toString(): String = "GeneratedJsonAdapter(CategoryModuleEntity)"

  override fun fromJson(reader: JsonReader): CategoryModuleEntity {
    reader.beginObject()
    var typeData: CategoryEntity? = null
    var mdName: String? = null
    // Separates an absent mdName from an explicit null: only a present key, even with a null
    // value, overwrites the value the new object starts with.
    var mdName_set = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          typeData = categoryEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeData",
              "tpDt", reader)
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
    // A null tpDt already failed inside the loop; this catches an absent one, so no entity is
    // returned without typeData.
    return CategoryModuleEntity(
        typeData = typeData ?: throw Util.missingProperty("typeData", "tpDt", reader)
    ).apply {
      this.mdName = if (mdName_set) mdName else this.mdName
    }
  }

  override fun toJson(writer: JsonWriter, value: CategoryModuleEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tpDt")
    categoryEntityAdapter.toJson(writer, value.typeData)
    writer.name("mdName")
    nullableStringAdapter.toJson(writer, value.mdName)
    writer.endObject()
  }
}
