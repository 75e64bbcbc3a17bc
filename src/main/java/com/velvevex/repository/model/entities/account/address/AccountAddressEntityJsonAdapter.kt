/*
 * Converts AccountAddressEntity to and from a JSON object with three list-valued keys, reading and
 * writing all of them through a single List<Address> adapter obtained from Moshi. fromJson fills
 * whichever keys are present, skips unknown ones and then calls the constructor directly. toJson
 * writes the three keys in a fixed order.
 */
package com.velvevex.repository.model.entities.account.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AccountAddressEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountAddressEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "addressList",
        "deliveryAddress",
        "invoiceAddress"
    )

    /**
     * This adapter is built from a parameterized List<Address> type so that Moshi resolves the
     * element adapter for Address, and the same instance serves all three keys.
     */
    private val nullableListOfAddressAdapter: JsonAdapter<List<Address>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Address::class.java),
        emptySet(),
        "addressList"
    )

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(AccountAddressEntity)") }

    override fun fromJson(reader: JsonReader): AccountAddressEntity {
        var addressList: List<Address>? = null
        var deliveryAddress: List<Address>? = null
        var invoiceAddress: List<Address>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> addressList = nullableListOfAddressAdapter.fromJson(reader)
                1 -> deliveryAddress = nullableListOfAddressAdapter.fromJson(reader)
                2 -> invoiceAddress = nullableListOfAddressAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // All three parameters are nullable and have no defaults, so an absent key and an explicit
        // JSON null both yield null, and no mask or reflective constructor is needed.
        return AccountAddressEntity(
            addressList = addressList,
            deliveryAddress = deliveryAddress,
            invoiceAddress = invoiceAddress
        )
    }

    override fun toJson(writer: JsonWriter, value: AccountAddressEntity?) {
        // A null entity is rejected here; callers that need null support wrap the adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("addressList")
        nullableListOfAddressAdapter.toJson(writer, value.addressList)

        writer.name("deliveryAddress")
        nullableListOfAddressAdapter.toJson(writer, value.deliveryAddress)

        writer.name("invoiceAddress")
        nullableListOfAddressAdapter.toJson(writer, value.invoiceAddress)
        writer.endObject()
    }
}
