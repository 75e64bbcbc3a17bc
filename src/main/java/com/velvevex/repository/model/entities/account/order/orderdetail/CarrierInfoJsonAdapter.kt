/*
 * Maps a JSON object with cargoName and cargoPayment to CarrierInfo and back, sharing one nullable
 * string adapter for both keys. Missing, null or unknown keys never cause a failure.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CarrierInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CarrierInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cargoName", "cargoPayment")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cargoName")

  /**
   * 33 is the length of GeneratedJsonAdapter(CarrierInfo): 21 characters of prefix, 11 of name and
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CarrierInfo").append(')')
  }

  public override fun fromJson(reader: JsonReader): CarrierInfo {
    var cargoName: String? = null
    var cargoPayment: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is cargoName and index 1 is cargoPayment, following the order in options. For
      // {"cargoName":"X","extra":1}, the second key returns -1 and is skipped, which leaves
      // cargoPayment null.
      when (reader.selectName(options)) {
        0 -> cargoName = nullableStringAdapter.fromJson(reader)
        1 -> cargoPayment = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CarrierInfo(
        cargoName = cargoName,
        cargoPayment = cargoPayment
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: CarrierInfo?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cargoName")
    nullableStringAdapter.toJson(writer, `value`.cargoName)
    writer.name("cargoPayment")
    nullableStringAdapter.toJson(writer, `value`.cargoPayment)
    writer.endObject()
  }
}
