/*
 * Converts ShippingAddress to and from a JSON object whose seven keys match the property names.
 * Reading fills one local per key and builds the object only after the closing brace. Writing
 * emits every key in a fixed order, and the writer's serializeNulls setting decides whether keys
 * with null values appear. A single nullable String adapter, taken from the Moshi instance passed
 * in, handles every value.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [ShippingAddress].
 */
class ShippingAddressJsonAdapter(moshi: Moshi): JsonAdapter<ShippingAddress>() {
  /**
   * The position of each name here is the number selectName returns, so this order must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "address", "email",
      "firstName", "lastName", "location", "phone")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Capacity 37 is the exact length of the result: 21 for the prefix, 15 for the type name and 1
   * for the bracket.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ShippingAddress").append(')') }

  override fun fromJson(reader: JsonReader): ShippingAddress {
    var id: String? = null
    var address: String? = null
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var location: String? = null
    var phone: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one. Keys absent from the
      // object leave their local null.
      when (reader.selectName(options)) {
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
          // skipValue must follow skipName so the reader moves on to the next key instead of
          // stopping on the unused value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShippingAddress(
        id = id,
        address = address,
        email = email,
        firstName = firstName,
        lastName = lastName,
        location = location,
        phone = phone
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShippingAddress?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output key order comes from the call order below, not from the options list.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)

    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)

    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)

    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)

    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)

    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)

    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)

    writer.endObject()
  }
}
