/*
 * Reads and writes FinalizeMobilePaymentRequest as JSON with Moshi's streaming API. fromJson walks
 * the object once, storing each known key through one shared String adapter and clearing that
 * key's bit in mask0; afterwards the mask decides whether the ordinary constructor is enough or
 * the cached defaults constructor must fill absent fields. toJson writes the three properties in a
 * fixed order.
 */
package com.velvevex.repository.data.checkout.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FinalizeMobilePaymentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FinalizeMobilePaymentRequest>() {
    /**
     * Key order fixes the indices 0, 1 and 2 that the when branches below test.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId", "paymentId",
        "storeId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "subscriptionId")

    @Volatile
    private var constructorRef: Constructor<FinalizeMobilePaymentRequest>? = null

    override fun fromJson(reader: JsonReader): FinalizeMobilePaymentRequest {
        var subscriptionId: String? = null
        var paymentId: String? = null
        var storeId: String? = null
        // With paymentId and storeId present but no subscriptionId, bits 1 and 2 clear and mask0
        // ends at 0xfffffff9; bit 0 stays set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subscriptionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    paymentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    storeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three low bits cleared, so every field was read and none needs its
        // default.
        return if (mask0 == 0xfffffff8.toInt()) {
            FinalizeMobilePaymentRequest(subscriptionId = subscriptionId, paymentId = paymentId,
                storeId = storeId)
        } else {
            // The volatile cache lets one thread's reflective lookup serve later calls; the Int
            // slot receives mask0 and the last the null marker.
            val localConstructor = constructorRef
                ?: FinalizeMobilePaymentRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(subscriptionId, paymentId, storeId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FinalizeMobilePaymentRequest?) {
        // Rejects a null request before anything is written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptionId")
        nullableStringAdapter.toJson(writer, value.subscriptionId)
        writer.name("paymentId")
        nullableStringAdapter.toJson(writer, value.paymentId)
        writer.name("storeId")
        nullableStringAdapter.toJson(writer, value.storeId)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter").append('(').append("FinalizeMobilePaymentRequest").append(')')
    }
}
