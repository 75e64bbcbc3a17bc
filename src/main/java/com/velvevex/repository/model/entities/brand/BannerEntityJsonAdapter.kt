/*
 * Converts BannerEntity to and from a JSON object with the keys img, url and param. fromJson reads
 * keys in any order into local nullable slots and then builds the entity, so required fields are
 * checked only after the whole object is read. toJson writes all three keys in a fixed order
 * through the two string adapters.
 */
package com.velvevex.repository.model.entities.brand

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BannerEntity>() {
  /**
   * selectName returns the key's index in this list (0 img, 1 url, 2 param), or -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("img", "url", "param")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "img")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  public override fun fromJson(reader: JsonReader): BannerEntity {
    var img: String? = null
    var url: String? = null
    var param: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for img fails at once, and a repeated key overwrites the earlier
        // value.
        0 -> img = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("img", "img", reader)
        1 -> url = nullableStringAdapter.fromJson(reader)
        2 -> param = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("param_", "param",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key missing from the object throws here; for example {"img":"a"} fails on param,
    // while a missing url just stays null.
    return BannerEntity(
        img = img ?: throw Util.missingProperty("img", "img", reader),
        url = url,
        param = param ?: throw Util.missingProperty("param_", "param", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: BannerEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("img")
    stringAdapter.toJson(writer, value.img)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("param")
    stringAdapter.toJson(writer, value.param)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(BannerEntity)"
}
