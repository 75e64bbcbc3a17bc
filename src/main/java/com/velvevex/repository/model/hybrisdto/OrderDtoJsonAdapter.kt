/*
 * Converts OrderDto to and from a JSON object that must carry two string fields, storeId and
 * interval. fromJson reads names in any order by matching them to their index in options, and it
 * skips unknown names. It fails on an explicit null and on a missing field. toJson writes both
 * fields in a fixed order. The order of options and the indices in the when branches must stay in
 * step.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OrderDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDto>() {
  /**
   * Position in this list is the value selectName returns: 0 means storeId and 1 means interval.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("storeId",
      "interval")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "storeId")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("OrderDto").append(')') }

  /**
   * A repeated name is read again, so the later value wins:
   * {"storeId":"A","interval":"W","storeId":"B"} gives storeId B.
   */
  override fun fromJson(reader: JsonReader): OrderDto {
    var storeId: String? = null
    var interval: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            storeId = stringAdapter.fromJson(reader)
            // A JSON null fails here at once, so a null value and an absent field raise different
            // errors.
            if (storeId == null) {
              throw Util.unexpectedNull("storeId", "storeId", reader)
            }
        }
        1 -> {
            interval = stringAdapter.fromJson(reader)
            if (interval == null) {
              throw Util.unexpectedNull("interval", "interval", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects or arrays included, which leaves
          // the reader on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields never seen fall through to missingProperty; for example {"storeId":"7"} fails and
    // names interval.
    return OrderDto(
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        interval = interval ?: throw Util.missingProperty("interval", "interval", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderDto?) {
    // Null input is rejected, so callers that write nullable values must wrap the adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.name("interval")
    stringAdapter.toJson(writer, value_.interval)
    writer.endObject()
  }
}
