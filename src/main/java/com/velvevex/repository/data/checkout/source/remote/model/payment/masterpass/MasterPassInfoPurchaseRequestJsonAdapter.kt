/*
 * Converts MasterPassInfoPurchaseRequest to and from a JSON object with Moshi. Unlike the card
 * request, every field is nullable. fromJson treats an explicit null and a missing key alike as
 * null and skips unknown keys. toJson emits the six keys in a fixed order.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment.masterpass

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MasterPassInfoPurchaseRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<MasterPassInfoPurchaseRequest>() {

    /**
     * This order sets the selectName indices 0 to 5 used in fromJson.
     */
    private val options = JsonReader.Options.of(
        "msisdn",
        "transactionId",
        "token",
        "cardUniqueId",
        "binNumber",
        "cardName"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        kotlin.collections.emptySet(),
        "msisdn"
    )

    @kotlin.Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): MasterPassInfoPurchaseRequest {
        var msisdn: String? = null
        var transactionId: String? = null
        var token: String? = null
        var cardUniqueId: String? = null
        var binNumber: String? = null
        var cardName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here: a JSON null comes back as null, the same as an
                // absent key, so the two cannot be told apart afterwards.
                0 -> msisdn = stringAdapter.fromJson(reader)
                1 -> transactionId = stringAdapter.fromJson(reader)
                2 -> token = stringAdapter.fromJson(reader)
                3 -> cardUniqueId = stringAdapter.fromJson(reader)
                4 -> binNumber = stringAdapter.fromJson(reader)
                5 -> cardName = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unmatched names (selectName returns -1) are skipped along with their values
                    // rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value; an empty object leaves all six fields null, the
        // same as the defaults.
        return MasterPassInfoPurchaseRequest(
            msisdn = msisdn,
            transactionId = transactionId,
            token = token,
            cardUniqueId = cardUniqueId,
            binNumber = binNumber,
            cardName = cardName
        )
    }

    override fun toJson(writer: JsonWriter, value_: MasterPassInfoPurchaseRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("msisdn")
        // Null properties are still passed to the adapter, which writes JSON null; a writer that
        // does not serialize nulls drops the key instead.
        stringAdapter.toJson(writer, value_.msisdn)
        writer.name("transactionId")
        stringAdapter.toJson(writer, value_.transactionId)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("cardUniqueId")
        stringAdapter.toJson(writer, value_.cardUniqueId)
        writer.name("binNumber")
        stringAdapter.toJson(writer, value_.binNumber)
        writer.name("cardName")
        stringAdapter.toJson(writer, value_.cardName)
        writer.endObject()
    }

    /**
     * The capacity of 51 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(MasterPassInfoPurchaseRequest)")
    }
}
