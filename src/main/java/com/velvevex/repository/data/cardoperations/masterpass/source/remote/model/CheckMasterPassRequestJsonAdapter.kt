/*
 * Converts CheckMasterPassRequest to and from a JSON object with the keys storeId and msisdn.
 * fromJson reads the names in a single pass and matches each one to an index in options. It builds
 * the request only after endObject, so both keys must have appeared by then. toJson writes the two
 * keys in a fixed order.
 */
package com.velvevex.repository.data.cardoperations.masterpass.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckMasterPassRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CheckMasterPassRequest>() {
  /**
   * The index order here sets the when branches in fromJson: 0 is storeId and 1 is msisdn.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("storeId", "msisdn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeId")

  override fun toString(): String = "GeneratedJsonAdapter(CheckMasterPassRequest)"

  override fun fromJson(reader: JsonReader): CheckMasterPassRequest {
    var storeId: String? = null
    var msisdn: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, before the rest of the object is read.
        0 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "storeId", reader)
        1 -> msisdn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msisdn",
            "msisdn", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the input leaves its variable null and throws missingProperty. If a key
    // appears twice, the last value wins.
    return CheckMasterPassRequest(
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        msisdn = msisdn ?: throw Util.missingProperty("msisdn", "msisdn", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckMasterPassRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value.storeId)
    writer.name("msisdn")
    stringAdapter.toJson(writer, value.msisdn)
    writer.endObject()
  }
}
