/*
 * Converts FilterItemEntity to and from a JSON object with the keys "type", "entries", "ttl" and
 * "multiSlct", handing each value to a Moshi adapter obtained once in the constructor. fromJson
 * reads keys in any order into nullable locals and builds the entity only after the object is
 * closed. It fails if any of the four keys is absent or holds an explicit null. toJson always
 * writes the same four keys in a fixed order.
 */
package com.velvevex.repository.model.entities.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FilterItemEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterItemEntity>() {
  /**
   * The position of each name here is the index that selectName returns, so "type" is 0 and
   * "multiSlct" is 3; reordering this list without matching the when branches in fromJson would
   * put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "entries", "ttl",
      "multiSlct")

  /**
   * The third argument only names the property in error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  private val listOfEntryEntityAdapter: JsonAdapter<List<EntryEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EntryEntity::class.java),
      emptySet(), "entries")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "multiSelect")

  override fun toString(): String = "GeneratedJsonAdapter(FilterItemEntity)"

  override fun fromJson(reader: JsonReader): FilterItemEntity {
    var type: Int? = null
    var entries: List<EntryEntity>? = null
    var title: String? = null
    var multiSelect: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws here at once, instead of being treated
        // like a missing key later.
        0 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> entries = listOfEntryEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entries",
            "entries", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "ttl",
            reader)
        3 -> multiSelect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiSelect",
            "multiSlct", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipName drops the unmatched key and skipValue drops its whole
          // value, including nested objects or arrays, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read wins; a key that never appeared fails here and
    // reports both names, for example a missing "ttl" reports title/ttl.
    return FilterItemEntity(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        entries = entries ?: throw Util.missingProperty("entries", "entries", reader),
        title = title ?: throw Util.missingProperty("title", "ttl", reader),
        multiSelect = multiSelect ?: throw Util.missingProperty("multiSelect", "multiSlct", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FilterItemEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    intAdapter.toJson(writer, value.type)
    writer.name("entries")
    listOfEntryEntityAdapter.toJson(writer, value.entries)
    writer.name("ttl")
    stringAdapter.toJson(writer, value.title)
    writer.name("multiSlct")
    booleanAdapter.toJson(writer, value.multiSelect)
    writer.endObject()
  }
}
