/*
 * Converts FinalizeMobilePaymentRequest to and from JSON. A reader fills local fields by matching
 * known keys and skipping others. A bit mask records which keys appeared, and it picks either the
 * plain constructor or Kotlin's default-argument constructor, which is found by reflection and
 * cached. Writing always emits both keys in a fixed order.
 */
package com.velvevex.repository.data.payment.mobile.source.remote.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FinalizeMobilePaymentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FinalizeMobilePaymentRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId", "storeId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subscriptionId")

    @Volatile
    private var constructorCache: Constructor<FinalizeMobilePaymentRequest>? = null

    override fun fromJson(reader: JsonReader): FinalizeMobilePaymentRequest {
        var subscriptionId: String? = null
        var storeId: String? = null
        // Each set bit marks a parameter still missing. Bit 0 is subscriptionId and bit 1 is
        // storeId, and each is cleared when its key is read. A duplicate key overwrites the value
        // and leaves the mask unchanged.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An index of -1 means the name matched no option and was not consumed, so the name
            // and its value are both skipped.
            when (reader.selectName(options)) {
                0 -> {
                    subscriptionId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    storeId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, meaning both keys were present. If only
        // subscriptionId arrives, the mask is -2, and bit 1 tells the default constructor to fill
        // in storeId.
        return if (mask == -4) {
            FinalizeMobilePaymentRequest(
                subscriptionId = subscriptionId,
                storeId = storeId,
            )
        } else {
            // Concurrent readers may each look up the constructor once. After that they reuse the
            // volatile cache.
            val localConstructor = constructorCache ?: FinalizeMobilePaymentRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
            localConstructor.newInstance(subscriptionId, storeId, mask, null)
        }
    }

    /**
     * A null value throws rather than writing JSON null. Null fields go through the nullable
     * adapter, and the writer's serializeNulls setting decides whether their keys appear.
     */
    override fun toJson(writer: JsonWriter, value: FinalizeMobilePaymentRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("subscriptionId")
        nullableStringAdapter.toJson(writer, value.subscriptionId)
        writer.name("storeId")
        nullableStringAdapter.toJson(writer, value.storeId)
        writer.endObject()
    }

    /**
     * 50 is the exact length of the built string: 21 + 28 + 1 characters.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("FinalizeMobilePaymentRequest").append(')')
    }
}
