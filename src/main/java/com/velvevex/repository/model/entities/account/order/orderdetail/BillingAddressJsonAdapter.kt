/*
 * Converts a JSON object to BillingAddress and back, using one string adapter for all seven
 * fields. This adapter never fails on a missing or null key: each such field simply stays null, so
 * any subset of keys, including an empty object, yields an instance.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BillingAddressJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BillingAddress>() {
  /**
   * selectName returns the position in this list, from 0 for id through 6 for phone, or -1 for a
   * key that is not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "address", "email",
      "firstName", "lastName", "location", "phone")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * The capacity 36 matches the length of GeneratedJsonAdapter(BillingAddress) exactly.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BillingAddress").append(')')
  }

  public override fun fromJson(reader: JsonReader): BillingAddress {
    var id: String? = null
    var address: String? = null
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var location: String? = null
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that appears twice keeps the later value, and an explicit JSON null stores null.
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> address = nullableStringAdapter.fromJson(reader)
        2 -> email = nullableStringAdapter.fromJson(reader)
        3 -> firstName = nullableStringAdapter.fromJson(reader)
        4 -> lastName = nullableStringAdapter.fromJson(reader)
        5 -> location = nullableStringAdapter.fromJson(reader)
        6 -> phone = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BillingAddress(
        id = id,
        address = address,
        email = email,
        firstName = firstName,
        lastName = lastName,
        location = location,
        phone = phone
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: BillingAddress?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven names are written in a fixed order whatever their values. Whether a null field
    // appears as JSON null or is left out depends on the writer's null-serialization setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, `value`.id)
    writer.name("address")
    nullableStringAdapter.toJson(writer, `value`.address)
    writer.name("email")
    nullableStringAdapter.toJson(writer, `value`.email)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, `value`.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, `value`.lastName)
    writer.name("location")
    nullableStringAdapter.toJson(writer, `value`.location)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, `value`.phone)
    writer.endObject()
  }
}
