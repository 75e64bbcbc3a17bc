/*
 * Converts CheckoutPaymentInstallmentOptionResponse to and from JSON, handing the integer count to
 * a boxed Int adapter and both price fields to a shared PriceEntity adapter. fromJson clears one
 * bit of an all-set mask for each of the three known keys and skips any other key. A fully cleared
 * low triple (-8) selects the primary constructor. Any other mask goes to the reflective defaults
 * constructor, which is looked up once and kept in constructorRef. toJson emits count,
 * monthlyPrice and totalPrice in that order.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutPaymentInstallmentOptionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckoutPaymentInstallmentOptionResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "count",
        "monthlyPrice",
        "totalPrice"
    )

    /**
     * javaObjectType requests boxed Integer, so a JSON null or an absent value can be held as
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "count"
    )

    /**
     * The same PriceEntity adapter is reused for both monthlyPrice and totalPrice.
     */
    private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity?> = moshi.adapter(
        PriceEntity::class.java,
        emptySet(),
        "monthlyPrice"
    )

    @Volatile
    private var constructorRef: Constructor<CheckoutPaymentInstallmentOptionResponse>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(CheckoutPaymentInstallmentOptionResponse)"

    override fun fromJson(reader: JsonReader): CheckoutPaymentInstallmentOptionResponse {
        var count: Int? = null
        var monthlyPrice: PriceEntity? = null
        var totalPrice: PriceEntity? = null

        var mask: Int
        reader.beginObject()
        mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask = mask and -2
                }

                1 -> {
                    monthlyPrice = nullablePriceEntityAdapter.fromJson(reader)
                    mask = mask and -3
                }

                2 -> {
                    totalPrice = nullablePriceEntityAdapter.fromJson(reader)
                    // -5 clears bit 2. The three masks -2, -3 and -5 each touch one bit, so the
                    // order of keys in the JSON does not matter.
                    mask = mask and -5
                }

            }
        }
        reader.endObject()

        // -8 is -1 with bits 0 to 2 cleared. Example: if only count is present, the mask is -2, so
        // bits 1 and 2 make the defaults constructor fill both prices with null.
        return if (mask ==
            -8
        ) CheckoutPaymentInstallmentOptionResponse(
            count,
            monthlyPrice,
            totalPrice
        ) else {
            val localConstructor: Constructor<CheckoutPaymentInstallmentOptionResponse> =
                this.constructorRef
                    ?: CheckoutPaymentInstallmentOptionResponse::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        PriceEntity::class.java,
                        PriceEntity::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Set mask bits tell the synthetic constructor to use the declared defaults. The
            // marker argument is passed as null.
            localConstructor.newInstance(
                count,
                monthlyPrice,
                totalPrice,
                mask,
                null
            )
        }

    }

    override fun toJson(writer: JsonWriter, value_: CheckoutPaymentInstallmentOptionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field name is written even when its value is null. How nulls are written is left
        // to the writer's settings.
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("monthlyPrice")
        nullablePriceEntityAdapter.toJson(writer, value_.monthlyPrice)
        writer.name("totalPrice")
        nullablePriceEntityAdapter.toJson(writer, value_.totalPrice)
        writer.endObject()
    }

}
