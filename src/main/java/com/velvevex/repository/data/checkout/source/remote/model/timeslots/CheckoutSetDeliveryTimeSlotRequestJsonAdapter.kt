/*
 * Converts between JSON and CheckoutSetDeliveryTimeSlotRequest, treating storeId, cartId and mode
 * as required non-null strings and timeSlotId and orderCode as optional nullable ones. fromJson
 * accepts keys in any order and throws at once when a required key holds JSON null. After the
 * object closes, it throws for the first required key that never appeared. Optional keys clear
 * mask bits: when both were read the constructor is called directly, otherwise a lazily cached
 * reflective constructor gets the mask so the absent ones default to null. toJson writes all five
 * keys in declaration order.
 */
package com.velvevex.repository.data.checkout.source.remote.model.timeslots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutSetDeliveryTimeSlotRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutSetDeliveryTimeSlotRequest>() {
    /**
     * selectName positions 0 to 4 follow this list, which also matches the constructor parameter
     * order that the mask bits use.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("storeId", "cartId", "mode", "timeSlotId", "orderCode")

    /**
     * Used for the three required fields. Its fromJson can still return null for a JSON null,
     * hence the checks below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "storeId")

    /**
     * Separate adapter for the two optional fields, whose null values are kept rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "timeSlotId")

    @Volatile
    private var constructorRef: Constructor<CheckoutSetDeliveryTimeSlotRequest>? = null

    override fun fromJson(reader: JsonReader): CheckoutSetDeliveryTimeSlotRequest {
        var storeId: String? = null
        var cartId: String? = null
        var mode: String? = null
        var timeSlotId: String? = null
        var orderCode: String? = null
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // storeId
                    storeId = stringAdapter.fromJson(reader)
                    // An explicit null for a required key fails here, naming the property. A key
                    // that is missing entirely is caught only after endObject.
                    if (storeId == null) {
                        throw Util.unexpectedNull("storeId", "storeId", reader)
                    }
                }
                1 -> {
                    // cartId
                    cartId = stringAdapter.fromJson(reader)
                    if (cartId == null) {
                        throw Util.unexpectedNull("cartId", "cartId", reader)
                    }
                }
                2 -> {
                    // mode
                    mode = stringAdapter.fromJson(reader)
                    if (mode == null) {
                        throw Util.unexpectedNull("mode", "mode", reader)
                    }
                }
                3 -> {
                    // timeSlotId
                    timeSlotId = nullableStringAdapter.fromJson(reader)
                    // timeSlotId is parameter 3, so bit 3 is cleared; orderCode below clears bit 4
                    // (0xffffffef). The required fields never touch their bits 0 to 2, which stay
                    // set.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // orderCode
                    orderCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> reader.skipName().also {
                    reader.skipValue() }
            }
        }
        reader.endObject()
        // 0xffffffe7 is -25, meaning bits 3 and 4 are cleared. A body with only storeId, cartId
        // and mode keeps the mask at -1, so the else branch runs and both optional fields default
        // to null.
        return if (mask0 == 0xffffffe7.toInt()) {
            // Required fields are checked in the order storeId, cartId, mode, so only the first
            // absent one is reported.
            CheckoutSetDeliveryTimeSlotRequest(
                storeId = storeId ?: throw
                Util.missingProperty("storeId", "storeId", reader),
                cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
                mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
                timeSlotId = timeSlotId,
                orderCode = orderCode
            )
        } else {
            val localConstructor: Constructor<CheckoutSetDeliveryTimeSlotRequest> =
                this.constructorRef ?: CheckoutSetDeliveryTimeSlotRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required fields get the same missing-key checks before the call. A mask such as -1
            // or 0xfffffff7 tells the default-argument constructor which optional parameters to
            // default, and the trailing null fills its marker.
            localConstructor.newInstance(
                storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
                mode ?: throw Util.missingProperty("mode", "mode", reader),
                timeSlotId, orderCode, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckoutSetDeliveryTimeSlotRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("cartId")
        stringAdapter.toJson(writer, value.cartId)
        writer.name("mode")
        stringAdapter.toJson(writer, value.mode)
        writer.name("timeSlotId")
        // Null optional values are still handed to the writer; whether the key and null appear in
        // the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.timeSlotId)
        writer.name("orderCode")
        nullableStringAdapter.toJson(writer, value.orderCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("CheckoutSetDeliveryTimeSlotRequest")
                .append(')')
        }
}
