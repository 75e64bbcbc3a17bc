/*
 * Converts BillingAddress to and from a JSON object with six string fields. fromJson collects each
 * known field into a local and rejects a JSON null at once. After the object closes, it builds the
 * address or reports the first missing field. toJson writes all six fields in a fixed order
 * through one shared string adapter.
 */
package com.velvevex.repository.model.entities.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BillingAddressJsonAdapter(moshi: Moshi) : JsonAdapter<BillingAddress>() {
    /**
     * The name order here sets the indexes that selectName returns and that fromJson's branches
     * match on; reordering one without the other would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "city", "district", "id",
        "title", "town")

    /**
     * One non-null string adapter serves all six fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "address")

    override fun fromJson(reader: JsonReader): BillingAddress {
        var address: String? = null
        var city: String? = null
        var district: String? = null
        var id: String? = null
        var title: String? = null
        var town: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped with their values; a repeated name simply
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                    "address", reader)

                1 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                    "city", reader)

                2 -> district = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("district", "district", reader)

                3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)

                4 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)

                5 -> town = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("town",
                    "town", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in field order, so with both city and town absent the error names city.
        return BillingAddress(
            address = address ?: throw Util.missingProperty("address", "address", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            district = district ?: throw Util.missingProperty("district", "district", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            town = town ?: throw Util.missingProperty("town", "town", reader)
        )
    }

    /**
     * Writes the fields in declaration order; a null value throws, so callers that may hold null
     * must use a null-safe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: BillingAddress?) {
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

    /**
     * Capacity 36 is the exact length of GeneratedJsonAdapter(BillingAddress): 21 plus 14 plus 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BillingAddress").append(')')
    }
}
