/*
 * Converts ThreeDSecureResponse2 to and from a JSON object with the fields order,
 * orderConfirmation and message. fromJson starts all three as null and fills each one through its
 * own adapter when the matching name index appears. Unknown names are skipped. All fields are
 * nullable, so a field that is absent and one set to JSON null both end as null, and no field is
 * required. toJson writes the three names in a fixed order and hands each value to the same
 * adapters.
 */
package com.velvevex.repository.model.hybrisentities.threeDv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ThreeDSecureResponse2JsonAdapter(moshi: Moshi) : JsonAdapter<ThreeDSecureResponse2>() {
    /**
     * Option indexes 0, 1 and 2 match the when branches in fromJson, so the order of this list
     * must stay in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order", "orderConfirmation", "message")

    private val nullableOrderAdapter: JsonAdapter<Order?> = moshi.adapter(Order::class.java, emptySet(), "order")
    /**
     * javaObjectType requests the boxed Boolean, so a JSON null can become a null flag rather than
     * needing a primitive value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "orderConfirmation")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(), "message"
    )

    override fun toString(): String = buildString (43) {
        append("GeneratedJsonAdapter").append('(').append("ThreeDSecureResponse2").append(')')
    }

    override fun fromJson(reader: JsonReader): ThreeDSecureResponse2 {
        var order_: Order? = null
        var orderConfirmation_: Boolean? = null
        var message_: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a name appears more than once, the last value read wins.
                0 -> order_ = nullableOrderAdapter.fromJson(reader)
                1 -> orderConfirmation_ = nullableBooleanAdapter.fromJson(reader)
                2 -> message_ = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There is no missing-property check here, unlike the storeId adapter, because the
        // constructor accepts null for every field.
        return ThreeDSecureResponse2(
                order_,
                orderConfirmation_,
                message_
        )
    }

    override fun toJson(writer: JsonWriter, response: ThreeDSecureResponse2?) {
        // A null response is rejected rather than written as JSON null; callers must use a
        // nullSafe wrapper.
        if (response == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        nullableOrderAdapter.toJson(writer, response.order)
        writer.name("orderConfirmation")
        nullableBooleanAdapter.toJson(writer, response.orderConfirmation)
        writer.name("message")
        nullableStringAdapter.toJson(writer, response.message)
        writer.endObject()
    }
}
