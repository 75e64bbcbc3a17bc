/*
 * Converts BaseApiResponse to and from JSON for the one payload type given at construction.
 * Per-field delegate adapters come from the supplied Moshi; fromJson reads members in any order,
 * skipping unknown names, and toJson writes code, message and data in that fixed order, handing
 * null fields to the delegates.
 */
package com.velvevex.repository.model.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class BaseApiResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<BaseApiResponse<T>>() {
  init {
    // types must hold exactly one entry, the argument bound to T, or construction fails with
    // IllegalArgumentException.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], " +
          "but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "code")

  private val nullableBaseResponseMessageAdapter: JsonAdapter<BaseResponseMessage?> =
      moshi.adapter<BaseResponseMessage?>(BaseResponseMessage::class.java, emptySet(), "message")

  private val nullableTNullableAnyAdapter: JsonAdapter<T> = moshi.adapter<T>(
      types[0], emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(BaseApiResponse)"

  override fun fromJson(reader: JsonReader): BaseApiResponse<T> {
    var code: Int? = null
    var message: BaseResponseMessage? = null
    var data: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options (0 code, 1 message, 2 data) or
      // -1 for any other name.
      when (reader.selectName(options)) {
        0 -> code = nullableIntAdapter.fromJson(reader)
        1 -> message = nullableBaseResponseMessageAdapter.fromJson(reader)
        2 -> data = nullableTNullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing members stay null, so an empty object {} yields all-null fields; a repeated name
    // keeps its last value.
    return BaseApiResponse<T>(
        code = code,
        message = message,
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value_: BaseApiResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableBaseResponseMessageAdapter.toJson(writer, value_.message)
    writer.name("data")
    nullableTNullableAnyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
