/*
 * Converts between JSON objects and InfoBannerItemEntity with Moshi, handling the txt and img
 * strings with one shared string adapter. fromJson requires both keys with non-null values,
 * ignores any others, and builds the item only after endObject. toJson writes txt, then img.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [InfoBannerItemEntity].
 *
 * See [InfoBannerItemEntity].
 */
public class InfoBannerItemEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InfoBannerItemEntity>() {
  /**
   * Index 0 maps to txt and 1 to img in the when below; reordering here without changing the
   * branches would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("txt", "img")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "txt")

  public override fun toString(): String = "GeneratedJsonAdapter(InfoBannerItemEntity)"

  public override fun fromJson(reader: JsonReader): InfoBannerItemEntity {
    var txt: String? = null
    var img: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> txt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("txt", "txt",
            reader)
        1 -> img = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("img", "img",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"txt":"Hi"} the loop ends with img still null, so missingProperty throws naming img and
    // no item is built.
    return InfoBannerItemEntity(
        txt = txt ?: throw Util.missingProperty("txt", "txt", reader),
        img = img ?: throw Util.missingProperty("img", "img", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InfoBannerItemEntity?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("txt")
    stringAdapter.toJson(writer, value_.txt)
    writer.name("img")
    stringAdapter.toJson(writer, value_.img)
    writer.endObject()
  }
}
