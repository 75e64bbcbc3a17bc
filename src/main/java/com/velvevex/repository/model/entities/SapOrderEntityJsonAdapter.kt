/*
 * Reads and writes SapOrderEntity as a JSON object with one required string key, code. fromJson
 * scans the keys, keeps the last code value it sees and skips all others. An explicit null throws
 * unexpectedNull at once, while an absent key throws missingProperty only after the object is
 * closed.
 */
package com.velvevex.repository.model.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SapOrderEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SapOrderEntity>() {
  private val options: JsonReader.Options

  private val stringAdapter: JsonAdapter<String>

  /**
   * Capacity 36 is the exact length of GeneratedJsonAdapter(SapOrderEntity).
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SapOrderEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): SapOrderEntity {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SapOrderEntity(
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SapOrderEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  init {
    options = JsonReader.Options.of("code")
    // The adapter is non-nullable, so the elvis checks in fromJson decide which error a null or
    // missing code raises.
    stringAdapter = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "code")
  }
}
