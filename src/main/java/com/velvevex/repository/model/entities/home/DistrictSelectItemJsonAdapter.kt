/*
 * Converts between JSON objects and DistrictSelectItem with Moshi, reading and writing four
 * required string fields. fromJson walks the object's keys and matches each against the options
 * table by index. It collects the values in local nullables and builds the item once the object
 * closes. toJson writes the same four keys in a fixed order, and both directions share one string
 * adapter.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [DistrictSelectItem].
 *
 * See [DistrictSelectItem].
 */
public class DistrictSelectItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DistrictSelectItem>() {
  /**
   * Key order here fixes the indices selectName returns: index 0 is districtName through index 3
   * for storeName, and the when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("districtName", "districtId",
      "storeCode", "storeName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "districtName")

  public override fun toString(): String = "GeneratedJsonAdapter(DistrictSelectItem)"

  public override fun fromJson(reader: JsonReader): DistrictSelectItem {
    var districtName: String? = null
    var districtId: String? = null
    var storeCode: String? = null
    var storeName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null, such as "districtId": null, throws at once through
        // unexpectedNull; a repeated key simply overwrites the earlier value.
        0 -> districtName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("districtName",
            "districtName", reader)
        1 -> districtId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("districtId",
            "districtId", reader)
        2 -> storeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeCode",
            "storeCode", reader)
        3 -> storeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeName",
            "storeName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so building the item throws missingProperty
    // for the first absent field checked, in declaration order.
    return DistrictSelectItem(
        districtName = districtName ?: throw Util.missingProperty("districtName", "districtName",
            reader),
        districtId = districtId ?: throw Util.missingProperty("districtId", "districtId", reader),
        storeCode = storeCode ?: throw Util.missingProperty("storeCode", "storeCode", reader),
        storeName = storeName ?: throw Util.missingProperty("storeName", "storeName", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DistrictSelectItem?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("districtName")
    stringAdapter.toJson(writer, value_.districtName)
    writer.name("districtId")
    stringAdapter.toJson(writer, value_.districtId)
    writer.name("storeCode")
    stringAdapter.toJson(writer, value_.storeCode)
    writer.name("storeName")
    stringAdapter.toJson(writer, value_.storeName)
    writer.endObject()
  }
}
