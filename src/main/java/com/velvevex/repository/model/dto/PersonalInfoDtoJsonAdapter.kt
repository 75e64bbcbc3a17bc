/*
 * Reads and writes PersonalInfoDto as a JSON object holding one required string, storeId. fromJson
 * ignores other names and fails if storeId is null or absent. toJson rejects a null value and
 * writes the single field.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PersonalInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalInfoDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("storeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "storeId")

  override fun toString(): String = "GeneratedJsonAdapter(PersonalInfoDto)"

  override fun fromJson(reader: JsonReader): PersonalInfoDto {
    reader.beginObject()
    var storeId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A storeId that is present but null fails here, and a duplicate storeId key overwrites
          // the earlier value.
          storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "storeId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs only after endObject, so an empty object {} gets this far and then throws
    // missingProperty.
    return PersonalInfoDto(
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: PersonalInfoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.endObject()
  }
}
