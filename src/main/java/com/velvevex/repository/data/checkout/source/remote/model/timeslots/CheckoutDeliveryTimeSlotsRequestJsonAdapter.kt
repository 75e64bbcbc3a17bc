/*
 * Converts CheckoutDeliveryTimeSlotsRequest to and from JSON through Moshi. storeId and pickUp are
 * required: a JSON null for either fails as soon as it is read, and a missing key fails when the
 * object is built. fromJson tracks in a bitmask which optional keys appeared, and uses it to
 * choose between the plain constructor and a cached, reflected defaults constructor. toJson writes
 * all four keys in declaration order.
 */
package com.velvevex.repository.data.checkout.source.remote.model.timeslots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutDeliveryTimeSlotsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutDeliveryTimeSlotsRequest>() {
    /**
     * The order of the keys fixes the indexes that selectName returns to the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "pickUp",
        "cartId", "countyCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "storeId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "pickUp")

    /**
     * Separate nullable adapter for the two optional String fields, cartId and countyCode.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cartId")

    @Volatile
    private var constructorCache: Constructor<CheckoutDeliveryTimeSlotsRequest>? = null

    override fun fromJson(reader: JsonReader): CheckoutDeliveryTimeSlotsRequest {
        var storeId: String? = null
        var pickUp: Boolean? = null
        var cartId: String? = null
        var countyCode: String? = null
        // Only the optional bits, cartId (4) and countyCode (8), are ever cleared; the bits 1 and
        // 2 for the required fields stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required key fails here immediately with an error naming
                    // the field.
                    storeId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("storeId", "storeId", reader)
                }
                1 -> {
                    pickUp = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pickUp", "pickUp", reader)
                }
                2 -> {
                    cartId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    countyCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                -1 -> {
                    // An unknown key is consumed, name and value both, so the next key is read
                    // correctly.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -13 is -1 with bits 4 and 8 cleared, which means both optional keys appeared; the
        // required fields are still checked, because their keys may have been absent.
        if (mask0 == -13) {
            return CheckoutDeliveryTimeSlotsRequest(
                storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                pickUp = pickUp ?: throw Util.missingProperty("pickUp", "pickUp", reader),
                cartId = cartId,
                countyCode = countyCode
            )
        } else {
            // For example, a body holding only storeId and pickUp leaves mask0 at -1, so cartId
            // and countyCode both take their declared defaults through this constructor.
            val localConstructor: Constructor<CheckoutDeliveryTimeSlotsRequest> =
                this.constructorCache ?: CheckoutDeliveryTimeSlotsRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            // The required fields are checked here as well, because their absence never shows in
            // the mask.
            return localConstructor.newInstance(
                storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                pickUp ?: throw Util.missingProperty("pickUp", "pickUp", reader),
                cartId,
                countyCode,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckoutDeliveryTimeSlotsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written, including null optional values; whether those nulls appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("pickUp")
        booleanAdapter.toJson(writer, value.pickUp)
        writer.name("cartId")
        nullableStringAdapter.toJson(writer, value.cartId)
        writer.name("countyCode")
        nullableStringAdapter.toJson(writer, value.countyCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutDeliveryTimeSlotsRequest)"
}
