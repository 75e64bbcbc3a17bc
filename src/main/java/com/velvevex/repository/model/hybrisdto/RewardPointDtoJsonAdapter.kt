/*
 * Converts RewardPointDto to and from JSON with Moshi; all three properties are required. fromJson
 * reads keys by their position in options and rejects an explicit JSON null for any of them with
 * unexpectedNull. After the object closes, it rejects any key that never appeared with
 * missingProperty. Unknown keys are skipped. toJson writes the three keys in a fixed order and
 * passes the nested paymentDetails to the adapter Moshi supplies for PaymentDetails.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardPointDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RewardPointDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("cartId", "storeId", "paymentDetails")

    /**
     * This adapter is shared by cartId and storeId; a JSON null comes back as null here and is
     * turned into an error in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cartId")

    private val paymentDetailsAdapter: JsonAdapter<PaymentDetails> =
        moshi.adapter(PaymentDetails::class.java, emptySet(), "paymentDetails")

    override fun toString(): String = "GeneratedJsonAdapter(RewardPointDto)"

    override fun fromJson(reader: JsonReader): RewardPointDto {
        var cartId: String? = null
        var storeId: String? = null
        var paymentDetails: PaymentDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch throws at the offending value, so a null cartId fails before any
                // later keys are read.
                0 ->
                    cartId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cartId",
                            "cartId",
                            reader,
                        )
                1 ->
                    storeId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "storeId",
                            "storeId",
                            reader,
                        )
                2 ->
                    paymentDetails =
                        paymentDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "paymentDetails",
                            "paymentDetails",
                            reader,
                        )
                -1 -> {
                    // An unrecognised key is consumed together with its value, which keeps the
                    // reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The locals can only still be null for keys that were never seen, because explicit nulls
        // have already thrown. The first missing key is reported, checked in the order cartId,
        // storeId, paymentDetails.
        return RewardPointDto(
            cartId =
                cartId ?: throw Util.missingProperty(
                    "cartId",
                    "cartId",
                    reader,
                ),
            storeId =
                storeId ?: throw Util.missingProperty(
                    "storeId",
                    "storeId",
                    reader,
                ),
            paymentDetails =
                paymentDetails ?: throw Util.missingProperty(
                    "paymentDetails",
                    "paymentDetails",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RewardPointDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("cartId")
        stringAdapter.toJson(writer, value_.cartId)
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("paymentDetails")
        paymentDetailsAdapter.toJson(writer, value_.paymentDetails)
        writer.endObject()
    }
}
