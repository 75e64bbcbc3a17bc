/*
 * Reads and writes an AddressTown as a JSON object with the keys "code" and "name", both passed
 * through one shared nullable String adapter. fromJson builds the object only after the whole JSON
 * object is consumed, and toJson writes the two keys in a fixed order.
 */
package com.velvevex.repository.model.entities.account.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AddressTownJsonAdapter(moshi: Moshi) : JsonAdapter<AddressTown>() {
  /**
   * The order of names matters: selectName returns 0 for "code" and 1 for "name", which match the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AddressTown").append(')') }

  public override fun fromJson(reader: JsonReader): AddressTown {
    var code: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and a key that never appears leaves its
        // field null.
        0 -> code = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddressTown(
        code = code,
        name = name
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AddressTown?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
