/*
 * Reads and writes ContactChannel JSON objects, using one String adapter for both the code and
 * name keys. fromJson collects each key into a local nullable string and builds the channel only
 * after the object closes, so the order of keys in the input does not matter. Both fields are
 * required: an explicit null fails while reading, and an absent key fails at construction.
 */
package com.velvevex.repository.model.entities.account.help.contactform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContactChannelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContactChannel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ContactChannel").append(')') }

  override fun fromJson(reader: JsonReader): ContactChannel {
    // The local name holds the code value and name_ holds the name value.
    var name: String? = null
    var name_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)

        1 -> name_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With input {"code":"x"}, name_ stays null, so missingProperty for name is thrown here.
    return ContactChannel(
        code = name ?: throw Util.missingProperty("code", "code", reader),
        name = name_ ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContactChannel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
