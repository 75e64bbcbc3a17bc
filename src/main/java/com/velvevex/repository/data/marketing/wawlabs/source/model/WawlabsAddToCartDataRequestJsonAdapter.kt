/*
 * Converts WawlabsAddToCartDataRequest to and from JSON with Moshi. The nested event is handled by
 * the adapter the Moshi instance gives for WawlabsEvent, and uid by its String adapter. Parsing
 * accepts the keys in any order and skips unknown keys. It fails if either field is null or
 * missing. Writing always emits both keys, event first.
 */
package com.velvevex.repository.data.marketing.wawlabs.source.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WawlabsAddToCartDataRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WawlabsAddToCartDataRequest>() {
  /**
   * The index order here matches the selectName branches: 0 is event and 1 is uid.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event",
      "uid")

  private val eventAdapter: JsonAdapter<WawlabsEvent> =
      moshi.adapter(WawlabsEvent::class.java, emptySet(), "event")

  private val uidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uid")

  override fun fromJson(reader: JsonReader): WawlabsAddToCartDataRequest {
    var event: WawlabsEvent? = null
    var uid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options. A repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> {
          event = eventAdapter.fromJson(reader)
          if (event == null) {
            throw Util.unexpectedNull("event", "event", reader)
          }
        }
        1 -> {
          uid = uidAdapter.fromJson(reader)
          if (uid == null) {
            throw Util.unexpectedNull("uid", "uid", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Null values are already rejected inside the loop, so a null here means the key never
    // appeared; for example, {"uid":"u1"} fails on event.
    if (event == null) {
      throw Util.missingProperty("event", "event", reader)
    }
    if (uid == null) {
      throw Util.missingProperty("uid", "uid", reader)
    }
    return WawlabsAddToCartDataRequest(
        event = event,
        uid = uid
    )
  }

  override fun toJson(writer: JsonWriter, value_: WawlabsAddToCartDataRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    eventAdapter.toJson(writer, value_.event)
    writer.name("uid")
    uidAdapter.toJson(writer, value_.uid)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("WawlabsAddToCartDataRequest").append(')')
  }
}
