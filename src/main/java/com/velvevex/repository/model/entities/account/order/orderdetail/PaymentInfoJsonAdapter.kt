/*
 * Converts PaymentInfo to and from a JSON object. It uses a non-null String adapter for
 * cardHolder, cardType and creditCardNumber and a nullable one for rewardPoints. fromJson collects
 * values into nullable locals while it scans the keys, then checks that the required ones are
 * present when it builds the result; toJson writes all four keys in a fixed order.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInfo>() {

    /**
     * The order here sets the branch numbers in fromJson, from 0 for cardHolder to 3 for
     * rewardPoints.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardHolder", "cardType",
            "creditCardNumber", "rewardPoints")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cardHolder")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "rewardPoints")

    override fun toString(): String = "GeneratedJsonAdapter(PaymentInfo)"

    override fun fromJson(reader: JsonReader): PaymentInfo {
        var cardHolder: String? = null
        var cardType: String? = null
        var creditCardNumber: String? = null
        var rewardPoints: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails at once through
                    // Util.unexpectedNull, naming the field and the reader's path; for example,
                    // {"cardHolder": null} stops parsing at this key.
                    cardHolder = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cardHolder", "cardHolder", reader)
                }
                1 -> {
                    cardType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cardType", "cardType", reader)
                }
                2 -> {
                    creditCardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "creditCardNumber", "creditCardNumber", reader)
                }
                // rewardPoints accepts a JSON null, and an absent key also leaves it null.
                3 -> rewardPoints = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared is caught only after the whole object has been read,
        // through Util.missingProperty. For example, {"cardHolder":"A","cardType":"B"} passes the
        // loop and fails here on creditCardNumber.
        return PaymentInfo(
                cardHolder = cardHolder ?: throw Util.missingProperty("cardHolder", "cardHolder",
                        reader),
                cardType = cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
                creditCardNumber = creditCardNumber ?: throw Util.missingProperty(
                        "creditCardNumber", "creditCardNumber", reader),
                rewardPoints = rewardPoints
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardHolder")
        stringAdapter.toJson(writer, value_.cardHolder)
        writer.name("cardType")
        stringAdapter.toJson(writer, value_.cardType)
        writer.name("creditCardNumber")
        stringAdapter.toJson(writer, value_.creditCardNumber)
        writer.name("rewardPoints")
        // A null rewardPoints goes to the nullable adapter, so the writer emits null or omits the
        // key according to its serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.rewardPoints)
        writer.endObject()
    }
}
