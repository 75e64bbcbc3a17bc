/*
 * Converts RememberedUserInfo to and from a JSON object with the keys id, email and password.
 * fromJson walks the object once, matching each name against the prepared options and filling a
 * local variable. It then builds the instance, using defaults for keys that never appeared. toJson
 * writes all three keys in a fixed order.
 */
package com.velvevex.repository.model.entities.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RememberedUserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RememberedUserInfo>() {
  /**
   * selectName returns a name's position in this list, so this order must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "password")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * Shared by email and password.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun toString(): String = "GeneratedJsonAdapter(RememberedUserInfo)"

  override fun fromJson(reader: JsonReader): RememberedUserInfo {
    var id: Long? = null
    var email: String? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here instead of falling back to the default; only a missing
        // key gets the default.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        2 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"email":"a"} gives id 1, email "a" and an empty password, and a repeated key keeps
    // its last value.
    return RememberedUserInfo(
        id = id ?: 1L,
        email = email ?: "",
        password = password ?: ""
    )
  }

  override fun toJson(writer: JsonWriter, value: RememberedUserInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.endObject()
  }
}
