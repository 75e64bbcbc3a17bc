/*
 * Converts between JSON and CampaignDetailEntity with Moshi; the key img maps to imgUrl, while
 * text, videoUrl and title keep their names. All four properties are nullable strings that share
 * one string adapter. Each property has its own mask bit, so any absent key sends construction
 * through a cached reflective constructor that applies the data class defaults. toJson writes all
 * four keys in declaration order.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CampaignDetailEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CampaignDetailEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("img", "text", "videoUrl",
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "imgUrl")

  @Volatile
  private var constructorRef: Constructor<CampaignDetailEntity>? = null

  /**
   * A capacity of 42 is the exact length: 21 characters for the prefix, 20 for the class name and
   * 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CampaignDetailEntity").append(')') }

  public override fun fromJson(reader: JsonReader): CampaignDetailEntity {
    var imgUrl: String? = null
    var text: String? = null
    var videoUrl: String? = null
    var title: String? = null
    // Bits 0 to 3 match img, text, videoUrl and title. A read clears its bit even when the value
    // is JSON null, so an explicit null counts as present rather than being replaced by a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          imgUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          videoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // For example, {"img":"a","title":"b"} clears bits 0 and 3, giving 0xfffffff6. That does not
    // match, so text and videoUrl take their defaults through the reflective path.
    if (mask0 == 0xfffffff0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return CampaignDetailEntity(
        imgUrl = imgUrl,
        text = text,
        videoUrl = videoUrl,
        title = title,
      )
    } else {
      // Looked up once on the first call that needs defaults, then reused from constructorRef.
      val localConstructor: Constructor<CampaignDetailEntity> = this.constructorRef ?:
          CampaignDetailEntity::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          imgUrl,
          text,
          videoUrl,
          title,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CampaignDetailEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("img")
    nullableStringAdapter.toJson(writer, value_.imgUrl)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("videoUrl")
    nullableStringAdapter.toJson(writer, value_.videoUrl)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
