/*
 * Converts between a JSON object and AnalyticsPaymentInfo, matching keys by their position in a
 * fixed name list. fromJson reads each known key through a nullable adapter and clears one bit of
 * a mask for each key it finds. If both keys were found, it calls the primary constructor.
 * Otherwise it calls a reflective default-argument constructor, which is looked up once and
 * cached, so the declared defaults fill the missing fields. toJson writes both fields in
 * declaration order.
 */
package com.velvevex.repository.data.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnalyticsPaymentInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnalyticsPaymentInfo>() {
    /**
     * selectName returns the index in this list: 0 for paymentType, 1 for paymentAmount, and -1
     * for any other key. Reordering the list changes what the when branches mean.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentType", "paymentAmount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "paymentType")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
        emptySet(), "paymentAmount")

    /**
     * Volatile, so a constructor cached by one thread is visible to others. If two threads race,
     * the lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<AnalyticsPaymentInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AnalyticsPaymentInfo)"

    override fun fromJson(reader: JsonReader): AnalyticsPaymentInfo {
        var result: AnalyticsPaymentInfo? = null
        // null default values for all parameters
        var paymentType: String? = null
        var paymentAmount: Double? = null

        // Starts with all bits set. Bit 0 is cleared once paymentType is read, and bit 1 once
        // paymentAmount is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // paymentType
                    paymentType = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still counts as present, so null is passed through
                    // rather than the default.
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    // paymentAmount
                    paymentAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared equals -4, which means both keys appeared. If only
        // paymentType appears, the mask is -2 and the reflective path runs.
        if (mask0 == -4) {
            result = AnalyticsPaymentInfo(
                paymentType = paymentType,
                paymentAmount = paymentAmount
            )
        } else {
            var constructorRef = constructorRef
            if (constructorRef == null) {
                // Kotlin's default-argument constructor takes the field values, then an int mask
                // in which each set bit means "use this parameter's default", then a marker
                // argument.
                constructorRef = AnalyticsPaymentInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    Double::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            // The marker is passed as null. Still-set bits in mask0 make the missing fields take
            // their declared defaults.
            result = constructorRef.newInstance(paymentType,
                paymentAmount,
                mask0,
                null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: AnalyticsPaymentInfo?) {
        if (value == null) {
            // A null value is rejected here. Wrapping the adapter with nullSafe() makes it write
            // JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("paymentType")
        nullableStringAdapter.toJson(writer, value.paymentType)

        writer.name("paymentAmount")
        nullableDoubleAdapter.toJson(writer, value.paymentAmount)

        writer.endObject()
    }
}
