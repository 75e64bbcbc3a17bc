/*
 * Converts PaymentSummaryResponse to and from JSON with Moshi, delegating the list of summary
 * items to a parameterized List adapter and the total to a PriceEntity adapter. fromJson records
 * which of the two keys appeared in a bitmask. It builds the object directly when both are
 * present, otherwise through the cached synthetic defaults constructor. toJson always writes both
 * keys in a fixed order.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentSummaryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentSummaryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("summaryList", "totalPrice")
    private val summaryListAdapter: JsonAdapter<List<CheckoutPaymentSummaryItemResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CheckoutPaymentSummaryItemResponse::class.java
            ), emptySet(), "summaryList"
        )
    private val totalPriceAdapter: JsonAdapter<PriceEntity?> =
        moshi.adapter(PriceEntity::class.java, emptySet(), "totalPrice")

    @Volatile
    private var constructor: Constructor<PaymentSummaryResponse>? = null

    override fun fromJson(reader: JsonReader): PaymentSummaryResponse {
        var summaryList: List<CheckoutPaymentSummaryItemResponse>? = null
        var totalPrice: PriceEntity? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    summaryList = summaryListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000001.inv()
                }
                1 -> {
                    totalPrice = totalPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000002.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared, so only an object containing both keys is
        // built directly. With only totalPrice present, mask0 stays 0xFFFFFFFD and summaryList
        // takes its default, null.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return PaymentSummaryResponse(
                summaryList = summaryList,
                totalPrice = totalPrice
            )
        }
        // Reads the volatile field once into a local, looks up the defaults constructor only if
        // none is cached yet, and stores it for later calls.
        val localConstructor = this.constructor
        val constructor = if (localConstructor == null) {
            // The two property types come first, then the Int mask and the
            // DefaultConstructorMarker; List::class.java is the erased type of the list parameter.
            val parameterTypes = arrayOfNulls<Class<*>>(4)
            parameterTypes[0] = List::class.java
            parameterTypes[1] = PriceEntity::class.java
            parameterTypes[2] = Int::class.javaPrimitiveType!!
            parameterTypes[3] = Util.DEFAULT_CONSTRUCTOR_MARKER

            val modified = PaymentSummaryResponse::class.java.getDeclaredConstructor(
                *parameterTypes
            )
            this.constructor = modified
            modified
        } else {
            localConstructor
        }

        // Passes mask0 so that each bit still set makes its property take its default, and passes
        // null for the marker argument.
        return constructor.newInstance(summaryList, totalPrice, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PaymentSummaryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("summaryList")
        summaryListAdapter.toJson(writer, value.summaryList)
        writer.name("totalPrice")
        totalPriceAdapter.toJson(writer, value.totalPrice)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(PaymentSummaryResponse)") }
}
