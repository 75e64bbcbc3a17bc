/*
 * Converts a JSON object holding a ctg array to and from CategoryEntity. Each element is handled
 * by the CategoryItemEntity list adapter taken from Moshi. The ctg key must be present and
 * non-null when reading, and it is always written.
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
public class CategoryEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryEntity>() {
  /**
   * selectName returns 0 for ctg and -1 for every other key, and those keys are skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ctg")

  private val listOfCategoryItemEntityAdapter: JsonAdapter<List<CategoryItemEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryItemEntity::class.java),
      emptySet(), "categories")

  public override fun toString(): String = "GeneratedJsonAdapter(CategoryEntity)"

  public override fun fromJson(reader: JsonReader): CategoryEntity {
    var categories: List<CategoryItemEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated ctg key replaces the earlier list, and a JSON null throws here.
        0 -> categories = listOfCategoryItemEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("categories", "ctg", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no ctg key was seen, categories is still null and a missing-property error is thrown.
    return CategoryEntity(
        categories = categories ?: throw Util.missingProperty("categories", "ctg", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CategoryEntity?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ctg")
    listOfCategoryItemEntityAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }
}
