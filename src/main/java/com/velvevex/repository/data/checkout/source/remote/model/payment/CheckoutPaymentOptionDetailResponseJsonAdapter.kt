/*
 * Reads and writes CheckoutPaymentOptionDetailResponse as a JSON object with Moshi, using one
 * delegate adapter per property type, each resolved when this adapter is built. fromJson walks the
 * object's keys, keeps each known value in a local, and records in a bit mask which defaulted
 * properties were seen. It then calls the primary constructor, or, when any were missing, the
 * Kotlin defaults constructor, which it finds by reflection and caches in constructorRef. toJson
 * writes all ten keys back in a fixed order.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.velvevex.repository.data.analytics.AnalyticsParameterResponse
import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only here, to look up every delegate adapter below once for reuse by
 * each fromJson and toJson call.
 */
class CheckoutPaymentOptionDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutPaymentOptionDetailResponse>() {
    /**
     * The key order fixes the indexes selectName returns, 0 for "desc" through 9 for
     * "analyticsParameters". Both the when branches in fromJson and the mask bits rely on them,
     * since index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("desc", "descList",
            "isOtpEnable", "headerText", "price", "isOTPMultiCheck", "paymentOptions",
            "summaryList", "masterpassLinks", "analyticsParameters")

    /**
     * Types.newParameterizedType builds List<CheckoutPaymentDescriptionItemResponse>, so Moshi
     * picks a list adapter that decodes each element as that item type. The same pattern serves
     * paymentOptions and summaryList.
     */
    private val nullableListOfCheckoutPaymentDescriptionItemResponseAdapter:
            JsonAdapter<List<CheckoutPaymentDescriptionItemResponse>?> =
            moshi.adapter<List<CheckoutPaymentDescriptionItemResponse>?>(Types.newParameterizedType(List::class.java, CheckoutPaymentDescriptionItemResponse::class.java),
            emptySet(), "paymentDescriptionList")

    private val nullableVelvevexGiftPaymentTypeInfoResponseAdapter: JsonAdapter<VelvevexGiftPaymentTypeInfoResponse?> =
            moshi.adapter<VelvevexGiftPaymentTypeInfoResponse?>(VelvevexGiftPaymentTypeInfoResponse::class.java,
            emptySet(), "velvevexGiftPaymentTypeInfoResponse")

    /**
     * Uses the boxed Boolean type (javaObjectType) rather than the primitive; this one adapter is
     * shared by both isOtpEnable and isOTPMultiCheck.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isOtpEnable")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "headerText")

    private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity?> =
            moshi.adapter<PriceEntity?>(PriceEntity::class.java, emptySet(), "totalPrice")

    private val nullableListOfCheckoutPaymentOptionItemResponseAdapter:
            JsonAdapter<List<CheckoutPaymentOptionItemResponse>?> =
            moshi.adapter<List<CheckoutPaymentOptionItemResponse>?>(Types.newParameterizedType(List::class.java, CheckoutPaymentOptionItemResponse::class.java),
            emptySet(), "paymentOptions")

    private val nullableListOfCheckoutPaymentSummaryItemResponseAdapter:
            JsonAdapter<List<CheckoutPaymentSummaryItemResponse>?> =
            moshi.adapter<List<CheckoutPaymentSummaryItemResponse>?>(Types.newParameterizedType(List::class.java, CheckoutPaymentSummaryItemResponse::class.java),
            emptySet(), "summaryList")

    private val nullableCheckoutMasterPassLinksResponseAdapter:
            JsonAdapter<CheckoutMasterPassLinksResponse?> =
            moshi.adapter<CheckoutMasterPassLinksResponse?>(CheckoutMasterPassLinksResponse::class.java,
            emptySet(), "checkoutMasterPassLinksResponse")

    private val nullableAnalyticsParameterResponseAdapter: JsonAdapter<AnalyticsParameterResponse?> =
            moshi.adapter<AnalyticsParameterResponse?>(AnalyticsParameterResponse::class.java,
            emptySet(), "analyticsParameters")

    @Volatile
    private var constructorRef:
            Constructor<CheckoutPaymentOptionDetailResponse>? = null

    override fun fromJson(reader: JsonReader): CheckoutPaymentOptionDetailResponse {
        // Every local starts null, so a key missing from the body leaves null here. For defaulted
        // properties, the mask then decides whether that null or the default is used.
        var paymentDescriptionList: List<CheckoutPaymentDescriptionItemResponse>? = null
        var velvevexGiftPaymentTypeInfoResponse: VelvevexGiftPaymentTypeInfoResponse? = null
        var isOtpEnable: Boolean? = null
        var headerText: String? = null
        var totalPrice: PriceEntity? = null
        var isOTPMultiCheck: Boolean? = null
        var paymentOptions: List<CheckoutPaymentOptionItemResponse>? = null
        var summaryList: List<CheckoutPaymentSummaryItemResponse>? = null
        var checkoutMasterPassLinksResponse: CheckoutMasterPassLinksResponse? = null
        var analyticsParameters: AnalyticsParameterResponse? = null
        // Starts with all 32 bits set, where a set bit n means property n was absent and must take
        // its Kotlin default. Example: a body with only "desc" and "price" leaves mask0 = -1 and
        // 0x1.inv() = 0xfffffffe.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed. A
            // repeated key runs its branch again, so the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    paymentDescriptionList =
                            nullableListOfCheckoutPaymentDescriptionItemResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    velvevexGiftPaymentTypeInfoResponse =
                            nullableVelvevexGiftPaymentTypeInfoResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    isOtpEnable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    headerText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    // totalPrice clears no bit because its constructor parameter has no default,
                    // so bit 4 stays set in every outcome and an absent "price" is passed on as
                    // null.
                    totalPrice = nullablePriceEntityAdapter.fromJson(reader)
                }
                5 -> {
                    isOTPMultiCheck = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    paymentOptions =
                            nullableListOfCheckoutPaymentOptionItemResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    summaryList =
                            nullableListOfCheckoutPaymentSummaryItemResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    checkoutMasterPassLinksResponse =
                            nullableCheckoutMasterPassLinksResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    analyticsParameters = nullableAnalyticsParameterResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so extra fields in the body don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All defaulted fields were present; "price" has no default and no bit
        if (mask0 == 0xfffffc10.toInt()) {
            // 0xfffffc10 has bits 0–3 and 5–9 cleared and bit 4 left set, so only a body carrying
            // all nine defaulted keys reaches this direct call, whether or not "price" is present.
            return CheckoutPaymentOptionDetailResponse(
                paymentDescriptionList,
                velvevexGiftPaymentTypeInfoResponse,
                isOtpEnable,
                headerText,
                totalPrice,
                isOTPMultiCheck,
                paymentOptions,
                summaryList,
                checkoutMasterPassLinksResponse,
                analyticsParameters
            )
        } else {
            // Otherwise the synthetic constructor Kotlin generates for default arguments is used.
            // Its parameters are the ten property types, then an Int mask, then the
            // DEFAULT_CONSTRUCTOR_MARKER type; it is fetched once and stored in constructorRef.
            val localConstructor:
                    Constructor<CheckoutPaymentOptionDetailResponse> =
                    this.constructorRef ?: CheckoutPaymentOptionDetailResponse::class.java.getDeclaredConstructor(
                            List::class.java,
                            VelvevexGiftPaymentTypeInfoResponse::class.java,
                            Boolean::class.javaObjectType,
                            String::class.java,
                            PriceEntity::class.java,
                            Boolean::class.javaObjectType,
                            List::class.java,
                            List::class.java,
                            CheckoutMasterPassLinksResponse::class.java,
                            AnalyticsParameterResponse::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Passing mask0 makes the constructor apply the default for each set bit that has one.
            // With 0xfffffffe, every property except paymentDescriptionList and totalPrice becomes
            // its default null. The marker slot takes null.
            return localConstructor.newInstance(
                paymentDescriptionList,
                velvevexGiftPaymentTypeInfoResponse,
                isOtpEnable,
                headerText,
                totalPrice,
                isOTPMultiCheck,
                paymentOptions,
                summaryList,
                checkoutMasterPassLinksResponse,
                analyticsParameters,
                mask0,
                null
            )
        }
    }

    /**
     * Writes each property under its JSON key rather than its Kotlin name, so the output keys
     * match what fromJson reads. A null value_ is rejected before anything is written.
     */
    override fun toJson(writer: JsonWriter, value_: CheckoutPaymentOptionDetailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties are handed to their nullable delegate adapters rather than being skipped
        // here, and the names are written in the same order as options.
        writer.beginObject()
        writer.name("desc")
        nullableListOfCheckoutPaymentDescriptionItemResponseAdapter.toJson(writer,
                value_.paymentDescriptionList)
        writer.name("descList")
        nullableVelvevexGiftPaymentTypeInfoResponseAdapter.toJson(writer,
                value_.velvevexGiftPaymentTypeInfoResponse)
        writer.name("isOtpEnable")
        nullableBooleanAdapter.toJson(writer, value_.isOtpEnable)
        writer.name("headerText")
        nullableStringAdapter.toJson(writer, value_.headerText)
        writer.name("price")
        nullablePriceEntityAdapter.toJson(writer, value_.totalPrice)
        writer.name("isOTPMultiCheck")
        nullableBooleanAdapter.toJson(writer, value_.isOTPMultiCheck)
        writer.name("paymentOptions")
        nullableListOfCheckoutPaymentOptionItemResponseAdapter.toJson(writer,
                value_.paymentOptions)
        writer.name("summaryList")
        nullableListOfCheckoutPaymentSummaryItemResponseAdapter.toJson(writer, value_.summaryList)
        writer.name("masterpassLinks")
        nullableCheckoutMasterPassLinksResponseAdapter.toJson(writer,
                value_.checkoutMasterPassLinksResponse)
        writer.name("analyticsParameters")
        nullableAnalyticsParameterResponseAdapter.toJson(writer, value_.analyticsParameters)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the handled type, which is what appears when the adapter is
     * printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CheckoutPaymentOptionDetailResponse)"
    }
}
