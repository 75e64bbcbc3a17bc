/*
 * Converts SearchEntity to and from a JSON object, mapping title to searchTitle and src to
 * searchData. Both fields are required: fromJson throws if either arrives as null or is still
 * missing when the object ends. Unknown keys are skipped, and the list goes through a Moshi
 * adapter for List of SearchResultItemEntity. Neither field has a default, so the entity is built
 * with its plain constructor and no mask.
 */
package com.velvevex.repository.model.entities.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SearchEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "src")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "searchTitle")

  /**
   * A parameterized type is needed so that Moshi resolves an adapter for the element type rather
   * than for a raw list.
   */
  private val listOfSearchResultItemEntityAdapter: JsonAdapter<List<SearchResultItemEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchResultItemEntity::class.java),
      emptySet(), "searchData")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SearchEntity").append(')') }

  override fun fromJson(reader: JsonReader): SearchEntity {
    var searchTitle: String? = null
    var searchData: List<SearchResultItemEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          searchTitle = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("searchTitle", "title", reader)
        }
        1 -> {
          searchData = listOfSearchResultItemEntityAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("searchData", "src", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are caught only here, after the whole object is read. A null value fails
    // earlier inside the loop, but an absent key fails at this point.
    return SearchEntity(
      searchTitle ?: throw Util.missingProperty("searchTitle", "title", reader),
      searchData ?: throw Util.missingProperty("searchData", "src", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.searchTitle)
    writer.name("src")
    listOfSearchResultItemEntityAdapter.toJson(writer, value.searchData)
    writer.endObject()
  }
}
