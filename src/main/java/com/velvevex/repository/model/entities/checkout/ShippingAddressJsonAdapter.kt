/*
 * Converts ShippingAddress to and from JSON objects with Moshi's streaming reader and writer.
 * fromJson matches each name against the options table by index and collects the values into local
 * nullable variables. It builds the address only after the object closes. All six fields are
 * required and non-null: a JSON null throws as soon as it is read, and an absent field throws
 * after the object ends. toJson writes the same six names in a fixed order through one String
 * adapter.
 */
package com.velvevex.repository.model.entities.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ShippingAddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShippingAddress>() {
    /**
     * Order matters: selectName returns the position in this list, so 0 is address through 5 for
     * town, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "city", "district",
        "id", "title", "town")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "address")

    /**
     * Capacity 37 is the exact length of the appended text: 21 characters for the prefix with its
     * parenthesis, 15 for ShippingAddress and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(ShippingAddress)")
    }

    public override fun fromJson(reader: JsonReader): ShippingAddress {
        var address: String? = null
        var city: String? = null
        var district: String? = null
        var id: String? = null
        var title: String? = null
        var town: String? = null
        reader.beginObject()
        // If a name appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                "address", reader)
                1 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
                reader)
                2 -> district = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("district",
                "district", reader)
                3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                4 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                "title", reader)
                5 -> town = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("town", "town",
                reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing fields are checked only after endObject, so an object that lacks town is still
        // read to its end before missingProperty is thrown.
        reader.endObject()
        return ShippingAddress(
            address = address ?: throw Util.missingProperty("address", "address", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            district = district ?: throw Util.missingProperty("district", "district", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            town = town ?: throw Util.missingProperty("town", "town", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ShippingAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("district")
        stringAdapter.toJson(writer, value_.district)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("town")
        stringAdapter.toJson(writer, value_.town)
        writer.endObject()
    }
}
