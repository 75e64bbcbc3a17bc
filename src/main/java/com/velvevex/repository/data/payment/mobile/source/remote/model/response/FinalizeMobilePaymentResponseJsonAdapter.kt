/*
 * Reads and writes the finalize response JSON, which has one optional orderId key. Parsing clears
 * a bit when orderId is seen. A missing key leads to Kotlin's default-argument constructor, which
 * is looked up by reflection once and cached.
 */
package com.velvevex.repository.data.payment.mobile.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FinalizeMobilePaymentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FinalizeMobilePaymentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orderId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "orderId")

    @Volatile
    private var constructorCache: Constructor<FinalizeMobilePaymentResponse>? = null

    override fun fromJson(reader: JsonReader): FinalizeMobilePaymentResponse {
        var orderId: String? = null
        // Bit 0 stays set while orderId is missing, which tells the default constructor to use the
        // declared default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2, so orderId was present, even if its value was JSON null.
        return if (mask == -2) {
            FinalizeMobilePaymentResponse(
                orderId = orderId,
            )
        } else {
            // Concurrent readers may each look up the constructor once. After that they reuse the
            // volatile cache.
            val localConstructor = constructorCache ?: FinalizeMobilePaymentResponse::class.java
                .getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorCache = it }
            localConstructor.newInstance(orderId, mask, null)
        }
    }

    /**
     * A null value throws rather than writing JSON null. Null fields go through the nullable
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: FinalizeMobilePaymentResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("orderId")
        nullableStringAdapter.toJson(writer, value.orderId)
        writer.endObject()
    }

    /**
     * 51 is the exact length of the built string: 21 + 29 + 1 characters.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("FinalizeMobilePaymentResponse").append(')')
    }
}
