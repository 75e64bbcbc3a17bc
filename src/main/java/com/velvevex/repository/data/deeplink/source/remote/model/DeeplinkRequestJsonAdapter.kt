/*
 * Converts DeeplinkRequest to and from JSON with Moshi. fromJson reads both string keys into
 * locals and builds the object only after the whole JSON object is read, and toJson writes url and
 * then storeId. Both fields are required and non-null in either direction.
 */
package com.velvevex.repository.data.deeplink.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```kotlin
 *
 * @JsonClass(generateAdapter = true)
 * data class DeeplinkRequest(
 *     val url: String,
 *     val storeId: String,
 * )
 * ```
 */
class DeeplinkRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeeplinkRequest>() {
  /**
   * The index order here sets the selectName cases below: 0 is url and 1 is storeId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "storeId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "url")

  override fun fromJson(reader: JsonReader): DeeplinkRequest {
    var url: String? = null
    var storeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, and a repeated key keeps its last value.
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        1 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "storeId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so a body lacking url or storeId throws
    // here.
    return DeeplinkRequest(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DeeplinkRequest?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("storeId")
    stringAdapter.toJson(writer, value.storeId)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length of the built text.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DeeplinkRequest").append(')') }
}
