/*
 * Reads and writes PaymentEntity as a JSON object with a single required paymentType key, skipping
 * any other keys on input.
 */
package com.velvevex.repository.model.entities.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaymentEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentType")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PaymentEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): PaymentEntity {
    var paymentType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for paymentType fails here with a JsonDataException from
          // unexpectedNull; if the key is repeated, the last value is kept.
          paymentType = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paymentType", "paymentType", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, paymentType is still null, so missingProperty reports the object
    // as incomplete instead of building it.
    return PaymentEntity(
        paymentType = paymentType ?: throw Util.missingProperty("paymentType", "paymentType", reader)
    )
  }

  /**
   * The output always has exactly one key, written with the same string adapter that is used for
   * reading.
   */
  override fun toJson(writer: JsonWriter, value_: PaymentEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentType")
    stringAdapter.toJson(writer, value_.paymentType)
    writer.endObject()
  }
}
