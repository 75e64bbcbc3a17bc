/*
 * Converts RewardPointRequest to and from JSON with the keys storeId, cartId and paymentDetails;
 * paymentDetails maps to the property paymentDetailsRequest. All three keys are required: reading
 * fails on an explicit null and on a missing key, and writing emits every key in a fixed order.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardPointRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RewardPointRequest>() {
    /**
     * The index order here matches the branches in fromJson.
     */
    private val options = JsonReader.Options.of("storeId", "cartId", "paymentDetails")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "storeId")
    private val paymentDetailsAdapter =
        moshi.adapter<PaymentDetailsRequest>(PaymentDetailsRequest::class.java, emptySet(), "paymentDetailsRequest")

    override fun toString(): String = "GeneratedJsonAdapter(RewardPointRequest)"
    override fun fromJson(reader: JsonReader): RewardPointRequest {
        var storeId: String? = null
        var cartId: String? = null
        var paymentDetailsRequest: PaymentDetailsRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // When the input holds null for a required field, unexpectedNull reports both the
                // property name and the JSON key.
                0 -> storeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "storeId",
                        "storeId",
                        reader
                    )

                1 -> cartId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "cartId",
                        "cartId",
                        reader
                    )

                2 -> {
                    paymentDetailsRequest = paymentDetailsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "paymentDetailsRequest",
                            "paymentDetails",
                            reader
                        )
                }
            }
        }
        reader.endObject()
        // A key that was never seen leaves its local variable null, and missingProperty then
        // throws, naming that key. For example, an object with only storeId and cartId fails on
        // paymentDetails.
        return RewardPointRequest(
            storeId
                ?: throw Util.missingProperty("storeId", "storeId", reader),
            cartId
                ?: throw Util.missingProperty("cartId", "cartId", reader),
            paymentDetailsRequest
                ?: throw Util.missingProperty(
                    "paymentDetailsRequest",
                    "paymentDetails",
                    reader
                )
        )
    }

    /**
     * A null request throws instead of writing JSON null, so callers that need null output must
     * wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: RewardPointRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("cartId")
        stringAdapter.toJson(writer, value.cartId)
        writer.name("paymentDetails")
        paymentDetailsAdapter.toJson(writer, value.paymentDetailsRequest)
        writer.endObject()
    }
}
