/*
 * Converts PlaceOrderRequest to and from a JSON object with eight keys, where the key
 * paymentDetails maps to the property paymentDetailsRequest. While reading, each key found clears
 * one bit in a mask. If all eight keys were seen, the primary constructor is called directly.
 * Otherwise a cached reflective constructor receives the mask, so that properties never seen take
 * their declared defaults.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaceOrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceOrderRequest>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the
     * branches in fromJson and the mask bit each branch clears: index n clears bit n.
     */
    private val options = JsonReader.Options.of(
        "cartId",
        "storeId",
        "paymentDetails",
        "paymentMethod",
        "threedSecure",
        "code",
        "pickUpStore",
        "mpServiceResultCode"
    )
    /**
     * This one adapter serves all six String properties.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "cartId")
    private val paymentDetailsAdapter =
        moshi.adapter<PaymentDetailsRequest>(PaymentDetailsRequest::class.java, emptySet(), "paymentDetailsRequest")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "threedSecure")
    /**
     * Set on the first use of the defaults path and reused after that. It is volatile so that a
     * constructor found on one thread is visible to others; a race can only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PlaceOrderRequest>? = null
    override fun toString(): String = "GeneratedJsonAdapter(PlaceOrderRequest)"
    override fun fromJson(reader: JsonReader): PlaceOrderRequest {
        var cartId: String? = null
        var storeId: String? = null
        var paymentDetailsRequest: PaymentDetailsRequest? = null
        var paymentMethod: String? = null
        var threedSecure: Boolean? = null
        var code: String? = null
        var pickUpStore: String? = null
        var mpServiceResultCode: String? = null
        // Starts with all 32 bits set. The low eight bits stand for the eight properties, and a
        // set bit means that key has not been read.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their values. A repeated key is
            // read again, and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    cartId = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    storeId = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    paymentDetailsRequest = paymentDetailsAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    paymentMethod = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    threedSecure = booleanAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    code = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }

                6 -> {
                    pickUpStore = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }

                7 -> {
                    mpServiceResultCode = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xffffff00 only when all eight keys were read. For example, if only
        // cartId and storeId are sent, the mask is 0xfffffffc and the defaults path below is
        // taken.
        return if (mask == 0xffffff00.toInt()) {
            PlaceOrderRequest(
                cartId,
                storeId,
                paymentDetailsRequest,
                paymentMethod,
                threedSecure,
                code,
                pickUpStore,
                mpServiceResultCode
            )
        } else {
            val localConstructor = constructorRef
                ?: PlaceOrderRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    PaymentDetailsRequest::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Set bits in mask tell Kotlin's defaults-aware constructor which arguments to replace
            // with their defaults. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                cartId,
                storeId,
                paymentDetailsRequest,
                paymentMethod,
                threedSecure,
                code,
                pickUpStore,
                mpServiceResultCode,
                mask,
                null
            )
        }
    }

    /**
     * Writes all eight keys in the same order as the options list. A null request throws, so
     * callers that need to write null must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: PlaceOrderRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("cartId")
        stringAdapter.toJson(writer, value.cartId)
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("paymentDetails")
        paymentDetailsAdapter.toJson(writer, value.paymentDetailsRequest)
        writer.name("paymentMethod")
        stringAdapter.toJson(writer, value.paymentMethod)
        writer.name("threedSecure")
        booleanAdapter.toJson(writer, value.threedSecure)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("pickUpStore")
        stringAdapter.toJson(writer, value.pickUpStore)
        writer.name("mpServiceResultCode")
        stringAdapter.toJson(writer, value.mpServiceResultCode)
        writer.endObject()
    }
}
