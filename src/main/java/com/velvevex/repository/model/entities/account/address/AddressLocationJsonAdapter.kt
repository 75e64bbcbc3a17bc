/*
 * Converts AddressLocation to and from JSON by delegating each of its four members to a nullable
 * adapter for that member's type. Each nested adapter is obtained once from the Moshi instance
 * passed to the constructor. fromJson collects the members in any order and builds the object only
 * after the closing brace. toJson writes city, town, district and plusStore in that order.
 */
package com.velvevex.repository.model.entities.account.address

import com.velvevex.repository.data.store.source.remote.model.response.PlusStoreResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AddressLocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddressLocation>() {
  /**
   * The fourth entry is the JSON key "plusStore", not the Kotlin property name, so a member named
   * "plusStoreResponse" goes to the skip branch.
   */
  private val options: Options = Options.of(
      "city",
      "town",
      "district",
      "plusStore",
  )

  private val nullableAddressCityAdapter: JsonAdapter<AddressCity?> = moshi.adapter<AddressCity?>(
      AddressCity::class.java,
      emptySet(),
      "city",
  )

  private val nullableAddressTownAdapter: JsonAdapter<AddressTown?> = moshi.adapter<AddressTown?>(
      AddressTown::class.java,
      emptySet(),
      "town",
  )

  private val nullableAddressDistrictAdapter: JsonAdapter<AddressDistrict?> =
      moshi.adapter<AddressDistrict?>(
      AddressDistrict::class.java,
      emptySet(),
      "district",
  )

  private val nullablePlusStoreResponseAdapter: JsonAdapter<PlusStoreResponse?> =
      moshi.adapter<PlusStoreResponse?>(
      PlusStoreResponse::class.java,
      emptySet(),
      "plusStoreResponse",
  )

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AddressLocation").append(')') }

  public override fun fromJson(reader: JsonReader): AddressLocation {
    reader.beginObject()
    var city: AddressCity? = null
    var town: AddressTown? = null
    var district: AddressDistrict? = null
    // This local starts out null and is always passed to the constructor, so a missing "plusStore"
    // produces null through this path and not through the parameter default.
    var plusStoreResponse: PlusStoreResponse? = null
    while (reader.hasNext()) {
      // Each nested adapter consumes its whole value, whether it is an object or null, so after
      // each branch the loop resumes at the next member name.
      when (reader.selectName(options)) {
        0 -> city = nullableAddressCityAdapter.fromJson(reader)
        1 -> town = nullableAddressTownAdapter.fromJson(reader)
        2 -> district = nullableAddressDistrictAdapter.fromJson(reader)
        3 -> plusStoreResponse = nullablePlusStoreResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddressLocation(
        city = city,
        town = town,
        district = district,
        plusStoreResponse = plusStoreResponse,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AddressLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("city")
    nullableAddressCityAdapter.toJson(writer, value_.city)
    writer.name("town")
    nullableAddressTownAdapter.toJson(writer, value_.town)
    writer.name("district")
    nullableAddressDistrictAdapter.toJson(writer, value_.district)
    // This key matches the one read in fromJson, so writing and then reading an object preserves
    // its store response.
    writer.name("plusStore")
    nullablePlusStoreResponseAdapter.toJson(writer, value_.plusStoreResponse)
    writer.endObject()
  }
}
