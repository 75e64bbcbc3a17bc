/*
 * Converts LoginWithSocialMediaDto to and from JSON objects with Moshi readers and writers.
 * fromJson reads keys in any order into local variables and builds the DTO only after the object
 * closes. toJson writes both keys in a fixed order.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginWithSocialMediaDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginWithSocialMediaDto>() {
  /**
   * The index order here sets the when branches in fromJson: 0 is platformName and 1 is authToken.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("platformName", "authToken")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "platformName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authToken")

  override fun toString(): String = "GeneratedJsonAdapter(LoginWithSocialMediaDto)"

  override fun fromJson(reader: JsonReader): LoginWithSocialMediaDto {
    var platformName: String? = null
    var authToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> platformName = nullableStringAdapter.fromJson(reader)
        // A JSON null for authToken throws at once, unlike platformName, which accepts null.
        1 -> authToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authToken",
            "authToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginWithSocialMediaDto(
        platformName = platformName,
        authToken = authToken ?: throw Util.missingProperty("authToken", "authToken", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LoginWithSocialMediaDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("platformName")
    nullableStringAdapter.toJson(writer, value.platformName)
    writer.name("authToken")
    stringAdapter.toJson(writer, value.authToken)
    writer.endObject()
  }
}
