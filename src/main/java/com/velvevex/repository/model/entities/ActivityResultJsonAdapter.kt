/*
 * Converts ActivityResult to and from a JSON object with the keys requestCode, resultCode and
 * data. Reading walks the object key by key, collects values into nullable locals, and builds the
 * result only after the object closes. Writing emits the three keys in a fixed order. Both int
 * fields must be present and non-null, while data may be null or absent.
 */
package com.velvevex.repository.model.entities

import android.content.Intent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivityResultJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityResult>() {
  /**
   * Indices 0, 1 and 2 of these names are the branch numbers matched in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestCode", "resultCode",
      "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "requestCode")

  private val nullableIntentAdapter: JsonAdapter<Intent?> = moshi.adapter<Intent?>(Intent::class.java,
      emptySet(), "data")

  /**
   * Capacity 36 is exactly the length of the built string: 21 for the prefix, 14 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ActivityResult").append(')') }

  override fun fromJson(reader: JsonReader): ActivityResult {
    var requestCode: Int? = null
    var resultCode: Int? = null
    var data: Intent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key such as "extra" selects -1 and is skipped along with its value, and a
      // repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> requestCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestCode",
            "requestCode", reader)
        1 -> resultCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode",
            "resultCode", reader)
        2 -> data = nullableIntentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActivityResult(
        requestCode = requestCode ?: throw Util.missingProperty("requestCode", "requestCode",
            reader),
        resultCode = resultCode ?: throw Util.missingProperty("resultCode", "resultCode", reader),
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value: ActivityResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestCode")
    intAdapter.toJson(writer, value.requestCode)
    writer.name("resultCode")
    intAdapter.toJson(writer, value.resultCode)
    writer.name("data")
    nullableIntentAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
