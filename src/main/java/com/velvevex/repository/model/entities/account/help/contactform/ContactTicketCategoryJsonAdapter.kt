/*
 * Reads and writes ContactTicketCategory JSON objects with one String adapter shared by its code
 * and name keys. Keys are matched by index against options and stored in local nullable strings.
 * The category is built after endObject, so keys may arrive in any order, and unknown keys are
 * skipped. toJson always writes code and then name.
 */
package com.velvevex.repository.model.entities.account.help.contactform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContactTicketCategoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContactTicketCategory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ContactTicketCategory").append(')') }

  override fun fromJson(reader: JsonReader): ContactTicketCategory {
    var name: String? = null
    var name_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for code throws unexpectedNull at once, before the rest of the object is
        // read.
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
    // A missing key throws missingProperty here; for {"name":"n"}, name stays null and the code
    // check fails.
    return ContactTicketCategory(
        code = name ?: throw Util.missingProperty("code", "code", reader),
        name = name_ ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContactTicketCategory?) {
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
