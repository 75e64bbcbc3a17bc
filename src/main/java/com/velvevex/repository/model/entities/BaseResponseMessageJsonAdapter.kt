/*
 * Converts BaseResponseMessage to and from JSON. A single nullable String delegate, obtained once
 * from Moshi, serves all four fields; fromJson accepts members in any order and skips unknown
 * ones, while toJson always writes content, title, type and action.
 */
package com.velvevex.repository.model.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BaseResponseMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<BaseResponseMessage>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("content", "title", "type", "action")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "content")

  override fun toString(): String = "GeneratedJsonAdapter(BaseResponseMessage)"

  override fun fromJson(reader: JsonReader): BaseResponseMessage {
    var content: String? = null
    var title: String? = null
    var type: String? = null
    var action: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index follows the options order: 0 content, 1 title, 2 type, 3 action; -1 means a name not
      // in the list.
      when (reader.selectName(options)) {
        0 -> content = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> type = nullableStringAdapter.fromJson(reader)
        3 -> action = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent members stay null, and a name seen twice keeps its last value.
    return BaseResponseMessage(
        content = content,
        title = title,
        type = type,
        action = action
    )
  }

  override fun toJson(writer: JsonWriter, value_: BaseResponseMessage?) {
    // A null value is rejected here; callers wanting null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
