/*
 * Converts CheckoutSetPaymentMethodRequest to and from JSON with Moshi, mapping the property
 * paymentTypeCode to the key code. Reading matches keys against a fixed options table and requires
 * cartId, code and storeId as non-null strings. It also records in a bit mask whether pickUpStore
 * appeared. If it appeared, the normal constructor runs; otherwise a reflectively found
 * constructor taking the mask applies the Kotlin default for pickUpStore. Writing emits the four
 * keys in a fixed order.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutSetPaymentMethodRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutSetPaymentMethodRequest>() {
    /**
     * selectName returns an index into this table, so the order of the names must match the
     * branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cartId",
            "code",
            "storeId",
            "pickUpStore")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cartId")

    /**
     * A separate adapter lets pickUpStore accept JSON null, unlike the three required fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "pickUpStore")

    /**
     * Cached after the first lookup so reflection runs once; volatile so the cached value is
     * visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<CheckoutSetPaymentMethodRequest>? = null

    override fun fromJson(reader: JsonReader): CheckoutSetPaymentMethodRequest {
        var cartId: String? = null
        var paymentTypeCode: String? = null
        var storeId: String? = null
        var pickUpStore: String? = null
        // Each set bit marks a constructor parameter that should take its default; -1 starts with
        // every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cartId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartId",
                        "cartId", reader)
                1 -> paymentTypeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentTypeCode",
                        "code", reader)
                2 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
                        "storeId", reader)
                3 -> {
                    pickUpStore = nullableStringAdapter.fromJson(reader)
                    // pickUpStore is parameter 3, so clearing bit 3 (0x8) turns -1 into 0xfffffff7
                    // (-9), marking it supplied even when its value is null.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask still equal to 0xfffffff7 means pickUpStore was present, so no default is needed.
        if (mask0 == 0xfffffff7.toInt()) {
            return CheckoutSetPaymentMethodRequest(
                cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
                paymentTypeCode = paymentTypeCode ?: throw Util.missingProperty("paymentTypeCode",
                        "code", reader),
                storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                pickUpStore = pickUpStore,
            )
        } else {
            // When the key pickUpStore is absent, the mask stays -1 and the synthetic constructor
            // uses bit 3 to replace the passed null with the default empty string.
            val localConstructor: Constructor<CheckoutSetPaymentMethodRequest> =
                    this.constructorRef ?:
                    CheckoutSetPaymentMethodRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
                paymentTypeCode ?: throw Util.missingProperty("paymentTypeCode", "code", reader),
                storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                pickUpStore,
                mask0,
                 /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CheckoutSetPaymentMethodRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cartId")
        stringAdapter.toJson(writer, value_.cartId)
        writer.name("code")
        stringAdapter.toJson(writer, value_.paymentTypeCode)
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("pickUpStore")
        nullableStringAdapter.toJson(writer, value_.pickUpStore)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("CheckoutSetPaymentMethodRequest")
            append(')')
        }
}
