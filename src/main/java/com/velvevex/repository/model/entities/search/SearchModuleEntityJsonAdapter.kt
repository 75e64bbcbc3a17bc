/*
 * Reads and writes SearchModuleEntity as a JSON object with the single key mdName, skipping any
 * other key. The entity is built with its no-argument constructor, and mdName is then assigned.
 */
package com.velvevex.repository.model.entities.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SearchModuleEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchModuleEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mdName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mdName")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SearchModuleEntity").append(')') }

  override fun fromJson(reader: JsonReader): SearchModuleEntity {
    var mdName: String? = null
    // The flag separates an absent key from an explicit null. Only a key that is present, even
    // with a null value, overwrites the mdName that the no-argument constructor left on the
    // entity. Example: {} keeps the constructor's value, while {"mdName":null} sets it to null.
    var mdName_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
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
    val result = SearchModuleEntity()
    result.mdName = if (mdName_set) mdName else result.mdName
    return result
  }

  /**
   * toJson always writes the mdName key, even when the value is null.
   */
  override fun toJson(writer: JsonWriter, value: SearchModuleEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mdName")
    nullableStringAdapter.toJson(writer, value.mdName)
    writer.endObject()
  }
}
