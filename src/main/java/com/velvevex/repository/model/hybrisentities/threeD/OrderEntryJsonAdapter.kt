/*
 * Converts OrderEntry to and from JSON, handing each field to a nullable adapter fetched from
 * Moshi once at construction. fromJson collects values into locals while scanning the object and
 * builds the entry after it closes, and toJson writes the three names in a fixed order.
 */
package com.velvevex.repository.model.hybrisentities.threeD

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderEntryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderEntry>() {
  /**
   * A name's index here is the number selectName returns below, so reordering this list means
   * reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entryNumber", "quantity",
      "totalPrice")
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "entryNumber")
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(),"quantity")
  private val nullableTotalPriceAdapter: JsonAdapter<TotalPrice?> = moshi.adapter(TotalPrice::class.java,
      emptySet(), "totalPrice")

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("OrderEntry").append(')')
  }

  override fun fromJson(reader: JsonReader): OrderEntry {
    var entryNumber: Int? = null
    var quantity: Double? = null
    var totalPrice: TotalPrice? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Fields absent from the JSON stay null, and a repeated name keeps its last value.
      when (reader.selectName(options)) {
        0 -> entryNumber = nullableIntAdapter.fromJson(reader)
        1 -> quantity = nullableDoubleAdapter.fromJson(reader)
        2 -> totalPrice = nullableTotalPriceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also discards nested objects or arrays, so the scan resumes at the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderEntry(
        entryNumber = entryNumber,
        quantity = quantity,
        totalPrice = totalPrice
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entryNumber")
    nullableIntAdapter.toJson(writer, value_.entryNumber)
    writer.name("quantity")
    nullableDoubleAdapter.toJson(writer, value_.quantity)
    writer.name("totalPrice")
    nullableTotalPriceAdapter.toJson(writer, value_.totalPrice)
    writer.endObject()
  }
}
