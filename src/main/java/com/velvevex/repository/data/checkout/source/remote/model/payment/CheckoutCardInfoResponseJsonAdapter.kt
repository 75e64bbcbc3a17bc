/*
 * Converts CheckoutCardInfoResponse to and from JSON objects with eight optional keys, each read
 * through the Moshi adapter for its property type. fromJson collects values in locals and clears
 * one bit of mask0 for each key it sees. If all eight keys appeared, it calls the constructor
 * directly. Otherwise it passes the mask to the Kotlin defaults constructor, which is looked up
 * once and cached in constructorRef. Because nothing is required, a missing key and a JSON null
 * both end up as a null property.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.velvevex.repository.data.analytics.AnalyticsPaymentInfo
import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutCardInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutCardInfoResponse>() {
    /**
     * A name's position is both the index selectName returns and the mask bit that key clears,
     * from bankName at bit 0 to ga4Params at bit 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bankName",
        "bankShortName",
        "cardType",
        "enableRewardPoints",
        "enableRewardPointsViaMasterpass",
        "installmentList",
        "totalPrice",
        "ga4Params",
    )

    /**
     * Shared by bankName, bankShortName and cardType. The Boolean adapter below likewise serves
     * both reward-point flags.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bankName")

    /**
     * javaObjectType asks for the boxed java.lang.Boolean, which matches the nullable Boolean?
     * properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enableRewardPoints")

    /**
     * Types.newParameterizedType builds List<CheckoutPaymentInstallmentOptionResponse>, so Moshi
     * resolves an adapter for the element type instead of a raw List.
     */
    private val nullableListOfCheckoutPaymentInstallmentOptionResponseAdapter:
            JsonAdapter<List<CheckoutPaymentInstallmentOptionResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CheckoutPaymentInstallmentOptionResponse::class.java,
            ),
            emptySet(),
            "installmentList",
        )

    private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity> =
        moshi.adapter(PriceEntity::class.java, emptySet(), "totalPrice")

    private val nullableAnalyticsPaymentInfoAdapter: JsonAdapter<AnalyticsPaymentInfo> =
        moshi.adapter(AnalyticsPaymentInfo::class.java, emptySet(), "analyticsPaymentInfo")

    @Volatile
    private var constructorRef: Constructor<CheckoutCardInfoResponse>? = null

    override fun fromJson(reader: JsonReader): CheckoutCardInfoResponse {
        var bankName: String? = null
        var bankShortName: String? = null
        var cardType: String? = null
        var enableRewardPoints: Boolean? = null
        var enableRewardPointsMasterpass: Boolean? = null
        var installmentList: List<CheckoutPaymentInstallmentOptionResponse>? = null
        var totalPrice: PriceEntity? = null
        var analyticsPaymentInfo: AnalyticsPaymentInfo? = null
        // Starts at -1, with all bits set, meaning every parameter still needs its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped along with their values. A repeated key overwrites the
            // earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is stored as null and still clears the bit, which gives the same
                    // result as the null default.
                    bankName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    bankShortName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    cardType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    enableRewardPoints = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    enableRewardPointsMasterpass = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    installmentList =
                        nullableListOfCheckoutPaymentInstallmentOptionResponseAdapter.fromJson(
                            reader,
                        )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    totalPrice = nullablePriceEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    analyticsPaymentInfo = nullableAnalyticsPaymentInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 is -1 with bits 0 to 7 cleared, which happens only when all eight keys
        // appeared. For a body holding just bankName and cardType, mask0 is -1 & ~1 & ~4 =
        // 0xfffffffa, so the reflective branch runs.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CheckoutCardInfoResponse(
                bankName = bankName,
                bankShortName = bankShortName,
                cardType = cardType,
                enableRewardPoints = enableRewardPoints,
                enableRewardPointsViaMasterpass = enableRewardPointsMasterpass,
                installmentList = installmentList,
                totalPrice = totalPrice,
                analyticsPaymentInfo = analyticsPaymentInfo,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor = constructorRef ?:
            CheckoutCardInfoResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                java.lang.Boolean::class.java,
                java.lang.Boolean::class.java,
                List::class.java,
                PriceEntity::class.java,
                AnalyticsPaymentInfo::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // Bits still set in mask0 tell the defaults constructor which arguments to replace
            // with their null defaults. For 0xfffffffa those are bits 1 and 3 to 7. The final null
            // is the marker argument.
            return localConstructor.newInstance(
                bankName,
                bankShortName,
                cardType,
                enableRewardPoints,
                enableRewardPointsMasterpass,
                installmentList,
                totalPrice,
                analyticsPaymentInfo,
                mask0,
                null,
            )
        }
    }

    /**
     * A null value throws instead of writing a JSON null. The message points to nullSafe() for
     * that case.
     */
    override fun toJson(writer: JsonWriter, value: CheckoutCardInfoResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("bankName")
        nullableStringAdapter.toJson(writer, value.bankName)
        writer.name("bankShortName")
        nullableStringAdapter.toJson(writer, value.bankShortName)
        writer.name("cardType")
        nullableStringAdapter.toJson(writer, value.cardType)
        writer.name("enableRewardPoints")
        nullableBooleanAdapter.toJson(writer, value.enableRewardPoints)
        writer.name("enableRewardPointsViaMasterpass")
        nullableBooleanAdapter.toJson(writer, value.enableRewardPointsViaMasterpass)
        writer.name("installmentList")
        nullableListOfCheckoutPaymentInstallmentOptionResponseAdapter.toJson(
            writer,
            value.installmentList,
        )
        writer.name("totalPrice")
        nullablePriceEntityAdapter.toJson(writer, value.totalPrice)
        // analyticsPaymentInfo is written under ga4Params, the same key fromJson reads at index 7.
        writer.name("ga4Params")
        nullableAnalyticsPaymentInfoAdapter.toJson(writer, value.analyticsPaymentInfo)
        writer.endObject()
    }

    /**
     * 46 is the exact result length: 21 for the prefix, 24 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CheckoutCardInfoResponse").append(')')
    }
}
