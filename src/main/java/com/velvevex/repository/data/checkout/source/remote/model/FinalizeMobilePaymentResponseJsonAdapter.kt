/*
 * Reads and writes FinalizeMobilePaymentResponse as a JSON object holding only orderId, and skips
 * unknown keys. fromJson records in a bit mask whether orderId arrived. If it did, fromJson calls
 * the constructor directly; otherwise it goes through the reflective defaults constructor cached
 * in constructorRef.
 */
package com.velvevex.repository.data.checkout.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FinalizeMobilePaymentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FinalizeMobilePaymentResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("orderId")

    private val orderIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "orderId")

    @Volatile
    private var constructorRef: Constructor<FinalizeMobilePaymentResponse>? = null

    override fun fromJson(reader: JsonReader): FinalizeMobilePaymentResponse {
        var orderId: String? = null
        // With every bit set, every parameter falls back to its default; reading orderId clears
        // bit 0, so the mask goes from -1 to -2.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }

                0 -> {
                    orderId = orderIdAdapter.fromJson(reader); mask0 = mask0 and -2
                }
            }
        }
        reader.endObject()

        if (mask0 == -2) {
            return FinalizeMobilePaymentResponse(orderId)
        }
        // The constructor is looked up once and cached, and @Volatile lets other threads see the
        // cached value; a race only repeats the lookup.
        val ctor = constructorRef ?: FinalizeMobilePaymentResponse::class.java.getDeclaredConstructor(
            String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // The mask is still -1 here, so the defaults constructor ignores the null orderId passed
        // in and uses its declared default; the trailing null fills the marker parameter.
        return ctor.newInstance(orderId, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: FinalizeMobilePaymentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        orderIdAdapter.toJson(writer, value.orderId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FinalizeMobilePaymentResponse)"
}
