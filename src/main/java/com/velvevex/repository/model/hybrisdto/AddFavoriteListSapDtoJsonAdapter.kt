/*
 * Converts AddFavoriteListSapDto to and from JSON with Moshi. fromJson walks the object's keys,
 * matches each against options to get an index, and reads values through stringAdapter, skipping
 * keys it does not know. After the loop it checks that both fields arrived before building the
 * object. toJson writes name, then storeId. Neither direction accepts null: a null field value or
 * a null object raises an error.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddFavoriteListSapDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AddFavoriteListSapDto>() {
  /**
   * The order here fixes the indexes used in fromJson: 0 is name, 1 is storeId, and any other key
   * gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "storeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AddFavoriteListSapDto")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): AddFavoriteListSapDto {
    var _name: String? = null
    var _storeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a key fails right away with an unexpected-null error, before
        // the object is complete.
        0 -> _name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> _storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "storeId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped, or the reader would be left on the value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null, so a missing-property error is raised
    // here; name is checked first.
    return if (_name == null) {
      throw Util.missingProperty("name", "name", reader)
    } else if (_storeId == null) {
      throw Util.missingProperty("storeId", "storeId", reader)
    } else {
      AddFavoriteListSapDto(
          name = _name,
          storeId = _storeId,
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AddFavoriteListSapDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.endObject()
  }
}
