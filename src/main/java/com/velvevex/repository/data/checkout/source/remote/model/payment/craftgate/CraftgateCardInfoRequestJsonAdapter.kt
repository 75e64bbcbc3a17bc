/*
 * Converts CraftgateCardInfoRequest to and from a JSON object with Moshi. fromJson matches each
 * key against options and reads values through one shared string adapter. It rejects explicit
 * nulls but lets missing keys fall back to empty strings. toJson always writes all four keys in a
 * fixed order.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment.craftgate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CraftgateCardInfoRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CraftgateCardInfoRequest>() {

    /**
     * The position in this list is what selectName returns, so its order must match the when
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "bin",
        "cardNumber",
        "cardToken",
        "cardType"
    )

    /**
     * One String adapter is shared by all four fields.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        kotlin.collections.emptySet(),
        "bin"
    )

    @kotlin.Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): CraftgateCardInfoRequest {
        // These start as null so that a key missing from the JSON stays null until the defaults
        // are applied after the loop.
        var bin: String? = null
        var cardNumber: String? = null
        var cardToken: String? = null
        var cardType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws a JsonDataException naming the field; if a key
                // repeats, the last value wins.
                0 -> bin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bin", "bin",
                    reader
                )
                1 -> cardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cardNumber", "cardNumber",
                    reader
                )
                2 -> cardToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cardToken", "cardToken",
                    reader
                )
                3 -> cardType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cardType", "cardType",
                    reader
                )
                -1 -> {
                    // Unknown keys are consumed along with their values, so {"bin":"4","extra":1}
                    // yields bin "4" and three empty fields.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent properties fall back to the class defaults
        return CraftgateCardInfoRequest(
            bin = bin ?: "",
            cardNumber = cardNumber ?: "",
            cardToken = cardToken ?: "",
            cardType = cardType ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value_: CraftgateCardInfoRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Empty strings are written as "", so a round trip gives back an equal object.
        writer.beginObject()
        writer.name("bin")
        stringAdapter.toJson(writer, value_.bin)
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value_.cardNumber)
        writer.name("cardToken")
        stringAdapter.toJson(writer, value_.cardToken)
        writer.name("cardType")
        stringAdapter.toJson(writer, value_.cardType)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(CraftgateCardInfoRequest)")
    }
}
