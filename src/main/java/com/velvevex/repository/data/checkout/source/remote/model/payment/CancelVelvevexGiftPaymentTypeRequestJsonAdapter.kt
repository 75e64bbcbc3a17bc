/*
 * Reads and writes CancelVelvevexGiftPaymentTypeRequest as JSON and maps the wire key eventType to
 * the velvevexPaymentTypeCode property. The companion constants are the indexes that selectName
 * returns for the keys in options. A_PICK_UP also serves as the bit in mask0 that records whether
 * pickUpStore was read. cartId, eventType and storeId are required and non-null. A missing
 * pickUpStore sends construction through the cached reflective defaults constructor, so the data
 * class default applies.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancelVelvevexGiftPaymentTypeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancelVelvevexGiftPaymentTypeRequest>() {

    companion object {
        // Ordinals: cartId=0, eventType=1, storeId=2, pickUpStore=3
        private const val A_CART_ID = 0
        private const val A_EVENT_TYPE = 1
        private const val A_STORE_ID = 2
        /**
         * This must stay equal to the position of pickUpStore both in options and in the
         * constructor, since it serves as a selectName index and as a default-mask bit.
         */
        private const val A_PICK_UP = 3
    }

    /**
     * The JSON key eventType is read into velvevexPaymentTypeCode.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("cartId", "eventType", "storeId", "pickUpStore")

    /**
     * Shared by the three required String fields, whose null results the when branches turn into
     * errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cartId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pickUpStore")

    @Volatile
    private var constructorRef: Constructor<CancelVelvevexGiftPaymentTypeRequest>? = null

    override fun fromJson(reader: JsonReader): CancelVelvevexGiftPaymentTypeRequest {
        var cartId: String? = null
        var velvevexPaymentTypeCode: String? = null
        var storeId: String? = null
        var pickUpStore: String? = null
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }

                A_CART_ID -> cartId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cartId", "cartId", reader)

                // The errors name both the Kotlin property and its JSON key, since the two differ
                // here.
                A_EVENT_TYPE -> velvevexPaymentTypeCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("velvevexPaymentTypeCode", "eventType", reader)

                A_STORE_ID -> storeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storeId", "storeId", reader)

                A_PICK_UP -> {
                    pickUpStore = nullableStringAdapter.fromJson(reader)
                    // (1 shl 3).inv() is -9, so mask0 goes from -1 to -9 once pickUpStore is
                    // present, an explicit null included.
                    mask0 = mask0 and (1 shl A_PICK_UP).inv()
                }
            }
        }
        reader.endObject()

        // The other bits are still set, but no other parameter has a default, so -9 means the
        // primary constructor can take every value as read.
        if (mask0 == (1 shl A_PICK_UP).inv()) {
            return CancelVelvevexGiftPaymentTypeRequest(
                cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
                velvevexPaymentTypeCode = velvevexPaymentTypeCode ?: throw Util.missingProperty("velvevexPaymentTypeCode", "eventType", reader),
                storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                pickUpStore = pickUpStore,
            )
        }

        val ctor = constructorRef ?: CancelVelvevexGiftPaymentTypeRequest::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // When pickUpStore was absent, mask0 is -1 and the constructor ignores the null passed in
        // and uses the declared default instead; the final null fills the marker parameter.
        return ctor.newInstance(
            cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
            velvevexPaymentTypeCode ?: throw Util.missingProperty("velvevexPaymentTypeCode", "eventType", reader),
            storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            pickUpStore,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CancelVelvevexGiftPaymentTypeRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cartId")
        stringAdapter.toJson(writer, value.cartId)
        writer.name("eventType")
        stringAdapter.toJson(writer, value.velvevexPaymentTypeCode)
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("pickUpStore")
        nullableStringAdapter.toJson(writer, value.pickUpStore)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(CancelVelvevexGiftPaymentTypeRequest)"
}
