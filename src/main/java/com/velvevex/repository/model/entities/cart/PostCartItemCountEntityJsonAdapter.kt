/*
 * Maps PostCartItemCountEntity to and from a JSON object whose only known key is count. The string
 * value goes through a nullable String adapter taken from the given Moshi instance. fromJson picks
 * out count and skips every other key, while toJson always writes the count key before its value.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PostCartItemCountEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PostCartItemCountEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "count")

  override fun fromJson(reader: JsonReader): PostCartItemCountEntity {
    var count: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is count. A JSON null or a missing key leaves count null.
        0 -> count = nullableStringAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only count from the last matching key is kept, so duplicate count keys keep the later value.
    return PostCartItemCountEntity(
        count = count
    )
  }

  override fun toJson(writer: JsonWriter, value: PostCartItemCountEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    // A null count is passed to the writer as a JSON null through the nullable adapter.
    nullableStringAdapter.toJson(writer, value.count)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PostCartItemCountEntity")
          .append(')')
    }
}
