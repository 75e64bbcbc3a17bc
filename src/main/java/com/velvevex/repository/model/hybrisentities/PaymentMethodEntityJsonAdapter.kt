/*
 * Converts PaymentMethodEntity to and from JSON for Moshi, using one delegate adapter per field
 * type, each built once in the constructor. fromJson matches each key against the options table by
 * index and stores values in locals. It also clears a bit in mask for every present parameter that
 * has a default. When all three such keys appeared it calls the primary constructor; otherwise it
 * calls the synthetic defaults constructor, which is looked up reflectively once and cached in
 * constructorRef. toJson writes all nine keys in a fixed order, handing each value to its
 * delegate.
 */
package com.velvevex.repository.model.hybrisentities

import com.velvevex.repository.data.analytics.AnalyticsParameterResponse
import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummary
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("PrivatePropertyName")
class PaymentMethodEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentMethodEntity>() {
    /**
     * Capacity 41 is the exact result length: 21 characters for the prefix, 19 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("PaymentMethodEntity").append(')')
        }

    /**
     * Each key's position in this list is the index selectName returns, so the branches in
     * fromJson depend on this order; unknown keys yield -1.
     */
    private val options = JsonReader.Options.of(
        "desc",
        "descList",
        "isOtpEnable",
        "headerText",
        "price",
        "isOTPMultiCheck",
        "paymentOptions",
        "summaryList",
        "analyticsParameters"
    )

    private val nullableListOfPaymentDescriptionAdapter = moshi.adapter<List<PaymentDescription>?>(
        Types.newParameterizedType(List::class.java, PaymentDescription::class.java),
        emptySet(),
        "desc"
    )

    private val nullableDescListEntityAdapter =
        moshi.adapter<DescListEntity?>(DescListEntity::class.java, emptySet(), "descList")

    /**
     * One Boolean adapter serves both isOtpEnable and isOTPMultiCheck; the field name passed here
     * only labels lookup errors.
     */
    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isOtpEnable")

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "headerText"
    )

    private val nullablePriceEntityAdapter = moshi.adapter<PriceEntity?>(
        PriceEntity::class.java,
        emptySet(), "price"
    )

    private val nullableListOfPaymentOptionAdapter =
        moshi.adapter<List<PaymentOption>?>(
            Types.newParameterizedType(List::class.java, PaymentOption::class.java),
            emptySet(), "paymentOptions"
        )

    /**
     * Java reflection types carry no nullability, so this plain element type also covers lists
     * whose entries are null.
     */
    private val nullableListOfNullableGiftCardOrChequeSummaryAdapter =
        moshi.adapter<List<GiftCardOrChequeSummary?>?>(
            Types.newParameterizedType(List::class.java, GiftCardOrChequeSummary::class.java),
            emptySet(),
            "summaryList"
        )

    private val nullableAnalyticsParameterResponseAdapter =
        moshi.adapter<AnalyticsParameterResponse?>(
            AnalyticsParameterResponse::class.java,
            emptySet(),
            "analyticsParameters"
        )

    override fun fromJson(reader: JsonReader): PaymentMethodEntity {
        var desc: List<PaymentDescription>? = null
        var descList: DescListEntity? = null
        var isOtpEnable: Boolean? = null
        var headerText: String? = null
        var price: PriceEntity? = null
        var isOTPMultiCheck: Boolean? = null
        var paymentOptions: List<PaymentOption>? = null
        var summaryList: List<GiftCardOrChequeSummary?>? = null
        var analyticsParameters: AnalyticsParameterResponse? = null
        // mask starts with all bits set, and bit n stands for constructor parameter n; a bit still
        // set tells the defaults constructor to use that parameter's default value.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> desc = nullableListOfPaymentDescriptionAdapter.fromJson(reader)
                1 -> {
                    descList = nullableDescListEntityAdapter.fromJson(reader)
                    // A present key clears its bit even when its value is JSON null, so an
                    // explicit null is passed through rather than replaced by the default.
                    mask = mask and 2.inv()
                }

                2 -> isOtpEnable = nullableBooleanAdapter.fromJson(reader)
                3 -> headerText = nullableStringAdapter.fromJson(reader)
                4 -> price = nullablePriceEntityAdapter.fromJson(reader)
                5 -> isOTPMultiCheck = nullableBooleanAdapter.fromJson(reader)
                6 -> paymentOptions =
                    nullableListOfPaymentOptionAdapter.fromJson(reader)

                7 -> {
                    summaryList =
                        nullableListOfNullableGiftCardOrChequeSummaryAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    analyticsParameters = nullableAnalyticsParameterResponseAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                -1 -> {
                    // Unknown keys are consumed as both name and value, so extra fields in the
                    // object are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -387 is -1 with bits 2, 128 and 256 cleared (descList, summaryList,
        // analyticsParameters), meaning every defaulted key appeared. For example, a body lacking
        // summaryList leaves mask at -259, so bit 128 stays set and the defaults path runs. Absent
        // keys without defaults are simply passed as null.
        return if (mask == -387) {
            PaymentMethodEntity(
                desc = desc,
                descList = descList,
                isOtpEnable = isOtpEnable,
                headerText = headerText,
                price = price,
                isOTPMultiCheck = isOTPMultiCheck,
                paymentOptions = paymentOptions,
                summaryList = summaryList,
                analyticsParameters = analyticsParameters
            )
        } else {
            // The defaults constructor takes the nine values, then the mask as a primitive int,
            // then a trailing marker parameter that is passed as null below. Two threads racing
            // here would each store an equivalent constructor.
            var constructor = constructorRef
            if (constructor == null) {
                constructor = PaymentMethodEntity::class.java.getDeclaredConstructor(
                    List::class.java,
                    DescListEntity::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    PriceEntity::class.java,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    List::class.java,
                    AnalyticsParameterResponse::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            val result = constructor.newInstance(
                desc,
                descList,
                isOtpEnable,
                headerText,
                price,
                isOTPMultiCheck,
                paymentOptions,
                summaryList,
                analyticsParameters,
                mask,
                null
            )
            result
        }
    }

    /**
     * The field is volatile so a constructor cached by one thread is seen by others; it stays null
     * until the first object missing a defaulted key is read.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentMethodEntity>? =
        null

    /**
     * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe covers
     * that case.
     */
    override fun toJson(writer: JsonWriter, value: PaymentMethodEntity?) {
        @Suppress("NAME_SHADOWING") val value = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is named even when its value is null; whether those null pairs reach the
        // output depends on the writer's serializeNulls setting.
        writer.name("desc")
        nullableListOfPaymentDescriptionAdapter.toJson(writer, value.desc)
        writer.name("descList")
        nullableDescListEntityAdapter.toJson(writer, value.descList)
        writer.name("isOtpEnable")
        nullableBooleanAdapter.toJson(writer, value.isOtpEnable)
        writer.name("headerText")
        nullableStringAdapter.toJson(writer, value.headerText)
        writer.name("price")
        nullablePriceEntityAdapter.toJson(writer, value.price)
        writer.name("isOTPMultiCheck")
        nullableBooleanAdapter.toJson(writer, value.isOTPMultiCheck)
        writer.name("paymentOptions")
        nullableListOfPaymentOptionAdapter.toJson(writer, value.paymentOptions)
        writer.name("summaryList")
        nullableListOfNullableGiftCardOrChequeSummaryAdapter.toJson(writer, value.summaryList)
        writer.name("analyticsParameters")
        nullableAnalyticsParameterResponseAdapter.toJson(writer, value.analyticsParameters)
        writer.endObject()
    }

}
