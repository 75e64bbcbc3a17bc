/*
 * Reads and writes LandListItemEntity JSON with Moshi, matching the keys "nm", "url" and "key" by
 * their index in the options table. One nullable String adapter serves all three fields, so any
 * key may be absent or null without error, and the field then holds null. Unknown keys are
 * skipped. toJson always writes all three names, in a fixed order.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LandListItemEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LandListItemEntity>() {

  private val options: JsonReader.Options = JsonReader.Options.of("nm", "url", "key")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun toString(): String = "GeneratedJsonAdapter(LandListItemEntity)"

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): LandListItemEntity {
    var name: String? = null
    var actionUrl: String? = null
    var key: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0, 1 or 2 by position in options, so the names in options must stay in
      // the same order as these branches. Reordering one without the other would swap fields.
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> actionUrl = nullableStringAdapter.fromJson(reader)
        2 -> key = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    @Suppress("UNCHECKED_CAST")
    return LandListItemEntity(
        name = name,
        actionUrl = actionUrl,
        key = key
    )
  }

  override fun toJson(writer: JsonWriter, value: LandListItemEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("nm")
    nullableStringAdapter.toJson(writer, value.name)

    writer.name("url")
    nullableStringAdapter.toJson(writer, value.actionUrl)

    writer.name("key")
    nullableStringAdapter.toJson(writer, value.key)

    writer.endObject()
  }
}
