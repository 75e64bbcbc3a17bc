/*
 * Reads and writes ThreeDSecureResponse as a JSON object with the keys order and
 * orderConfirmation. Nested orders go through the Order adapter resolved from the same Moshi, and
 * the flag goes through a boxed Boolean adapter. On read, unknown keys are skipped; on write, both
 * keys are emitted in a fixed order.
 */
package com.velvevex.repository.model.hybrisentities.threeD

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ThreeDSecureResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThreeDSecureResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("order", "orderConfirmation")

    private val nullableOrderAdapter: JsonAdapter<Order?> =
        moshi.adapter(Order::class.java, emptySet(), "order")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "orderConfirmation")

    /**
     * A missing key leaves its field null, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ThreeDSecureResponse {
        var order: Order? = null
        var orderConfirmation: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> order = nullableOrderAdapter.fromJson(reader)
                1 -> orderConfirmation = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName left the unmatched name unread, so the name and its value are
                    // skipped together.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ThreeDSecureResponse(
            order,
            orderConfirmation)
    }

    /**
     * A null response throws, so callers that may hold null need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ThreeDSecureResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        nullableOrderAdapter.toJson(writer, value_.order)
        writer.name("orderConfirmation")
        nullableBooleanAdapter.toJson(writer, value_.orderConfirmation)
        writer.endObject()
    }

    /**
     * 42 is exact: 21 + 20 + 1 characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ThreeDSecureResponse").append(')')
    }
}
