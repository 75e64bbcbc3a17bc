/*
 * Converts CheckoutPaymentSummaryItemResponse to and from a JSON object with Moshi, by key name.
 * fromJson reads keys in any order and marks each one seen by clearing a bit in a mask. It then
 * calls the plain constructor if all six keys were present, or else the defaults constructor. It
 * looks that constructor up once by reflection and caches it. toJson writes all six keys in a
 * fixed order.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutPaymentSummaryItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutPaymentSummaryItemResponse>() {

    /**
     * The position of each name is the index selectName returns. Index n selects both a when
     * branch and mask bit n, from ttl at 0 to eventType at 5.
     */
    private val options = JsonReader.Options.of(
        "ttl",
        "amt",
        "crc",
        "quantity",
        "description",
        "eventType"
    )

    /**
     * This String adapter is shared by title, amount, currency, description and eventType.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * javaObjectType asks for boxed Integer, so a JSON null gives a null quantity instead of an
     * error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "quantity")

    @Volatile
    private var constructorRef: Constructor<CheckoutPaymentSummaryItemResponse>? = null

    /**
     * The capacity of 56 is the exact result length: 21 characters of prefix, 34 of class name,
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("CheckoutPaymentSummaryItemResponse").append(')')
    }

    /**
     * All six properties are nullable, so no key raises an error on a null value. A missing key
     * only leaves its mask bit set.
     */
    override fun fromJson(reader: JsonReader): CheckoutPaymentSummaryItemResponse {
        reader.beginObject()

        var title: String? = null
        var amount: String? = null
        var currency: String? = null
        var quantity: Int? = null
        var description: String? = null
        var eventType: String? = null
        // After all six keys are read, the low six bits are cleared, giving 0xffffffc0, the value
        // tested below.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    amount = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    currency = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // Clearing bit 3 marks quantity as present even when its value was null. The
                    // explicit null is then kept rather than replaced by the default.
                    quantity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    eventType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, nested structures
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Every property was present: no defaults needed.
        return if (mask0 == 0xffffffc0.toInt()) {
            CheckoutPaymentSummaryItemResponse(
                title,
                amount,
                currency,
                quantity,
                description,
                eventType
            )
        } else {
            // The synthetic defaults constructor fills in the properties whose mask bit is still set.
            val localConstructor: Constructor<CheckoutPaymentSummaryItemResponse> =
                this.constructorRef
                    ?: CheckoutPaymentSummaryItemResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Example: with only ttl and amt present, the mask is 0xfffffffc. Bits 2 to 5 stay
            // set, so currency, quantity, description and eventType take their defaults. The final
            // null fills the marker parameter.
            localConstructor.newInstance(
                title,
                amount,
                currency,
                quantity,
                description,
                eventType,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null value. Writing null needs the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: CheckoutPaymentSummaryItemResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        // The short wire names are written again here, so output from toJson can be read back by
        // fromJson.
        writer.name("ttl")
        stringAdapter.toJson(writer, value_.title)

        writer.name("amt")
        stringAdapter.toJson(writer, value_.amount)

        writer.name("crc")
        stringAdapter.toJson(writer, value_.currency)

        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("eventType")
        stringAdapter.toJson(writer, value_.eventType)

        writer.endObject()
    }
}
