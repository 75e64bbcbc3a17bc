/*
 * Converts AnalyticsParameterResponse to and from JSON with Moshi. fromJson records which keys
 * appeared in a bitmask. When all seven keys are present, it calls the constructor directly.
 * Otherwise it calls Kotlin's synthetic defaults constructor through reflection, so that absent
 * fields get their declared defaults; that constructor is looked up once and cached. toJson writes
 * the seven keys in a fixed order.
 */
package com.velvevex.repository.data.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnalyticsParameterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AnalyticsParameterResponse>() {
    /**
     * The position of each name is the index selectName returns, from 0 for deliveryType to 6 for
     * shippingHourPrefer, and the when branches in fromJson rely on that numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deliveryType",
        "totalDiscount",
        "voucherCode",
        "shipping",
        "shippingTier",
        "shippingDatePrefer",
        "shippingHourPrefer"
    )

    /**
     * The four string properties share this one adapter; the last argument names the property in
     * Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "deliveryType"
        )

    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "totalDiscount"
        )

    private val listOfNullableStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "voucherCode"
        )

    /**
     * Stays null until the first object with a missing key is read. After that the looked-up
     * constructor is reused, and a concurrent first lookup only repeats the same work.
     */
    @Volatile
    private var constructorReference_: Constructor<AnalyticsParameterResponse>? = null

    override fun fromJson(reader: JsonReader): AnalyticsParameterResponse {
        reader.beginObject()
        var deliveryType: String? = null
        var totalDiscount: Double? = null
        var voucherCode: List<String>? = null
        var shipping: Double? = null
        var shippingTier: String? = null
        var shippingDatePrefer: String? = null
        var shippingHourPrefer: String? = null
        // All bits start set, and reading the field at index i clears bit 1 shl i, so a bit still
        // set marks a key the JSON left out.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deliveryType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    totalDiscount = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    voucherCode = listOfNullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    shipping = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    shippingTier = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    shippingDatePrefer = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    shippingHourPrefer = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // If all seven low bits are cleared, -1 becomes -128, meaning every key appeared. For
        // example, missing only "shipping" leaves bit 8 set and gives -120, which takes the
        // reflective path below.
        if (mask0 == -128) {
            return AnalyticsParameterResponse(
                deliveryType as String?,
                totalDiscount as Double?,
                voucherCode as List<String>?,
                shipping as Double?,
                shippingTier as String?,
                shippingDatePrefer as String?,
                shippingHourPrefer as String?
            )
        }

        var deliveryTypeLocal = deliveryType
        var voucherCodeLocal = voucherCode
        // The synthetic constructor takes the seven values, the mask, and a marker argument, and
        // it applies the declared default for each property whose bit is still set.
        val localConstructor: Constructor<AnalyticsParameterResponse> = this.constructorReference_
            ?: AnalyticsParameterResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Double::class.javaObjectType, List::class.java,
                Double::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorReference_ = it }
        return localConstructor.newInstance(
            deliveryTypeLocal,
            totalDiscount,
            voucherCodeLocal,
            shipping,
            shippingTier,
            shippingDatePrefer,
            shippingHourPrefer,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AnalyticsParameterResponse?) {
        // Null isn't accepted here; a caller that needs to handle null must use this adapter's
        // nullSafe() form.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order as the options list, whatever the values are.
        writer.beginObject()
        writer.name("deliveryType")
        stringAdapter.toJson(writer, value_.deliveryType)
        writer.name("totalDiscount")
        doubleAdapter.toJson(writer, value_.totalDiscount)
        writer.name("voucherCode")
        listOfNullableStringAdapter.toJson(writer, value_.voucherCode)
        writer.name("shipping")
        doubleAdapter.toJson(writer, value_.shipping)
        writer.name("shippingTier")
        stringAdapter.toJson(writer, value_.shippingTier)
        writer.name("shippingDatePrefer")
        stringAdapter.toJson(writer, value_.shippingDatePrefer)
        writer.name("shippingHourPrefer")
        stringAdapter.toJson(writer, value_.shippingHourPrefer)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(AnalyticsParameterResponse)") }
}
