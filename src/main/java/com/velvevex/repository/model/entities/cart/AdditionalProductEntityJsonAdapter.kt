/*
 * Converts AdditionalProductEntity to and from a JSON object whose keys "imgUrl", "title" and
 * "content" are all strings handled by one shared adapter. fromJson collects values while walking
 * the keys and skips unknown keys. It throws if any key holds null, and throws again if any key
 * never appeared. toJson writes the three keys in fixed order.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AdditionalProductEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdditionalProductEntity>() {

  /**
   * Index order must match the when branches below: 0 is imgUrl, 1 is title and 2 is content.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("imgUrl", "title", "content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "imgUrl")

  override fun toString(): String = "GeneratedJsonAdapter(AdditionalProductEntity)"

  override fun fromJson(reader: JsonReader): AdditionalProductEntity {
    var imgUrl: String? = null
    var title: String? = null
    var content: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          imgUrl = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here with unexpectedNull, which is separate from a key
          // that is absent.
          if (imgUrl == null) {
            throw Util.unexpectedNull("imgUrl", "imgUrl", reader)
          }
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        2 -> {
          content = stringAdapter.fromJson(reader)
          if (content == null) {
            throw Util.unexpectedNull("content", "content", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array whole, so unknown keys of any shape are
          // tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null and throws missingProperty. With a
    // duplicate key, the last value read wins.
    return AdditionalProductEntity(
        imgUrl = imgUrl ?: throw Util.missingProperty("imgUrl", "imgUrl", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdditionalProductEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imgUrl")
    stringAdapter.toJson(writer, value_.imgUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
