/*
 * Converts CartMessageEntity objects to and from JSON objects with the keys "msg" (a list of
 * strings) and "ttl" (a string) through Moshi. fromJson gathers both values into locals while it
 * reads the keys in any order, and builds the entity only once the object is closed. toJson writes
 * the two keys in a fixed order.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CartMessageEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CartMessageEntity>() {
  /**
   * Index order matters: selectName returns 0 for "msg" and 1 for "ttl", and the when branches in
   * fromJson depend on those numbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msg", "ttl")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The capacity of 39 is exactly the length of the text built here: 21 characters for the prefix,
   * 17 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CartMessageEntity").append(')') }

  public override fun fromJson(reader: JsonReader): CartMessageEntity {
    var message: List<String>? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once. If a key appears twice, the last value read wins.
        0 -> message = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "msg", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "ttl",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required, and a key that is absent from the object is only detected here,
    // after the whole object has been read.
    return CartMessageEntity(
        message = message ?: throw Util.missingProperty("message", "msg", reader),
        title = title ?: throw Util.missingProperty("title", "ttl", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CartMessageEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg")
    listOfStringAdapter.toJson(writer, value_.message)
    writer.name("ttl")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
