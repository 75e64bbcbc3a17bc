/*
 * Converts Customer to and from a JSON object with the optional string fields email, fullName and
 * phone. fromJson accepts the names in any order. When a name repeats, the last value wins, and
 * fields that never appear stay null. toJson writes the three names in a fixed order through one
 * shared nullable string adapter.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CustomerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Customer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "fullName", "phone")

    /**
     * Built once and reused for all three fields, since they share the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "email")

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(Customer)") }

    override fun fromJson(reader: JsonReader): Customer {
        reader.beginObject()
        var email: String? = null
        var fullName: String? = null
        var phone: String? = null
        while (reader.hasNext()) {
            // The result is the name's index in options, or -1 if it is not listed. For example,
            // {"phone":"1","x":2} sets phone and skips both the name x and its value.
            when (reader.selectName(options)) {
                0 ->
                    email = nullableStringAdapter.fromJson(reader)

                1 ->
                    fullName = nullableStringAdapter.fromJson(reader)

                2 ->
                    phone = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so the reader is left just past this object for
        // whoever reads next.
        reader.endObject()
        return Customer(
            email = email,
            fullName = fullName,
            phone = phone,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Customer?,
    ) {
        // A null Customer throws here rather than producing JSON null; nullable output needs the
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("fullName")
        nullableStringAdapter.toJson(writer, value_.fullName)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }
}
