/*
 * Reads and writes PickUpDeliveryPerson as a JSON object with the keys firstName, lastName and
 * phone, all optional and nullable, through one shared nullable string adapter.
 */
package com.velvevex.repository.model.entities.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PickUpDeliveryPersonJsonAdapter(moshi: Moshi) : JsonAdapter<PickUpDeliveryPerson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "phone")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PickUpDeliveryPerson").append(')')
    }

  override fun fromJson(reader: JsonReader): PickUpDeliveryPerson {
    var firstName: String? = null
    var lastName: String? = null
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indexes follow the options order: 0 is firstName, 1 is lastName and 2 is phone; a
      // repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> firstName = nullableStringAdapter.fromJson(reader)
        1 -> lastName = nullableStringAdapter.fromJson(reader)
        2 -> phone = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys and JSON nulls both leave a field null, and none of the parameters has a
    // default, so the constructor is called directly with no mask.
    return PickUpDeliveryPerson(
        firstName = firstName,
        lastName = lastName,
        phone = phone
    )
  }

  /**
   * Each key's name is written in the options order, and its value goes through the nullable
   * string adapter.
   */
  override fun toJson(writer: JsonWriter, value_: PickUpDeliveryPerson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }
}
