/*
 * Converts SummaryItemEntity to and from a JSON object keyed "ttl", "amt" and "crc", and all three
 * values are read and written as strings through one shared string adapter. fromJson collects each
 * value into a nullable local and builds the entity only after the whole object is consumed, so a
 * missing key is reported once the reader has passed the closing brace.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SummaryItemEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SummaryItemEntity>() {
  /**
   * Order matters here: selectName returns the position of a name in this list, and the when
   * branches in fromJson match those positions as 0, 1 and 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "ttl",
      "amt",
      "crc")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toString(): String = "GeneratedJsonAdapter(SummaryItemEntity)"

  public override fun fromJson(reader: JsonReader): SummaryItemEntity {
    var title: String? = null
    var amount: String? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null fails at once, while a repeated key just
        // overwrites the earlier value.
        0 -> title = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title", "ttl", reader)
        1 -> amount = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("amount", "amt", reader)
        2 -> currency = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currency", "crc", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that never appeared leaves its local null, so missingProperty is thrown here.
    return SummaryItemEntity(
        title = title ?: throw Util.missingProperty("title", "ttl", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amt", reader),
        currency = currency ?: throw Util.missingProperty("currency", "crc", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SummaryItemEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ttl")
    stringAdapter.toJson(writer, value_.title)
    writer.name("amt")
    stringAdapter.toJson(writer, value_.amount)
    writer.name("crc")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }
}
