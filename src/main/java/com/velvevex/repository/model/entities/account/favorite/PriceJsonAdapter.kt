/*
 * Converts Price to and from a JSON object keyed "crc", "discRate", "oldPrc" and "prc", sending
 * all four values through one nullable String adapter. Reading collects each value into a local,
 * skips unknown keys and builds the Price once the object ends. Writing emits the four keys in
 * that same order.
 */
package com.velvevex.repository.model.entities.account.favorite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PriceJsonAdapter(moshi: Moshi) : JsonAdapter<Price>() {
  /**
   * The position of each name is the index selectName returns, so the when branches 0 to 3 depend
   * on this order; inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("crc", "discRate", "oldPrc",
      "prc")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "priceCurrency")

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Price").append(')') }

  public override fun fromJson(reader: JsonReader): Price {
    var priceCurrency: String? = null
    var discountRate: String? = null
    var oldPrice: String? = null
    var price: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> priceCurrency = nullableStringAdapter.fromJson(reader)
        1 -> discountRate = nullableStringAdapter.fromJson(reader)
        2 -> oldPrice = nullableStringAdapter.fromJson(reader)
        3 -> price = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys stay null, so an empty object {} yields a Price with all four fields null.
    return Price(
        priceCurrency = priceCurrency,
        discountRate = discountRate,
        oldPrice = oldPrice,
        price = price
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Price?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("crc")
    nullableStringAdapter.toJson(writer, value_.priceCurrency)
    writer.name("discRate")
    nullableStringAdapter.toJson(writer, value_.discountRate)
    writer.name("oldPrc")
    nullableStringAdapter.toJson(writer, value_.oldPrice)
    writer.name("prc")
    nullableStringAdapter.toJson(writer, value_.price)
    writer.endObject()
  }
}
