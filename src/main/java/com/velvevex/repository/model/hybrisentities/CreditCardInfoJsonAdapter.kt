/*
 * Converts a CreditCardInfo to and from a JSON object in both directions. Reading walks the
 * object's keys once, hands each known key's value to a nested adapter obtained from the Moshi
 * instance at construction, and skips unknown keys. A bit mask records whether "ga4Params"
 * appeared, and that mask decides which constructor builds the result. Writing emits all seven
 * keys in fixed order through the same nested adapters, so reading and writing share one
 * key-to-property mapping.
 */
package com.velvevex.repository.model.hybrisentities

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CreditCardInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CreditCardInfo>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bankName", "bankShortName",
            "cardType", "enableRewardPoints", "installmentList", "totalPrice",
            "ga4Params")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "bankName")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "enableRewardPoints")

    private val nullableListOfInstallmentAdapter: JsonAdapter<List<Installment>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Installment::class.java), emptySet(), "installmentList")

    private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity?> = moshi.adapter(PriceEntity::class.java,
            emptySet(), "totalPrice")

    private val nullableAnalyticsPaymentInfoAdapter: JsonAdapter<AnalyticsPaymentInfo?> =
            moshi.adapter(AnalyticsPaymentInfo::class.java,
            emptySet(), "analyticsPaymentInfo")

    public override fun toString(): String = "GeneratedJsonAdapter(${"CreditCardInfo"})"

    @Volatile
    private var constructorRef: Constructor<CreditCardInfo>? = null

    public override fun fromJson(reader: JsonReader): CreditCardInfo {
        // Starts with every bit set; each set bit tells Kotlin's synthetic constructor to use a
        // parameter's default. Only bit 6 (0x40), for analyticsPaymentInfo, is ever cleared.
        var mask0 = -1
        var bankName: String? = null
        var bankShortName: String? = null
        var cardType: String? = null
        var enableRewardPoints: Boolean? = null
        var installmentList: List<Installment>? = null
        var totalPrice: PriceEntity? = null
        var analyticsPaymentInfo: AnalyticsPaymentInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice is read twice, and the later value wins; an explicit JSON null
            // yields null through the nullable adapters.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> bankName = nullableStringAdapter.fromJson(reader)
                1 -> bankShortName = nullableStringAdapter.fromJson(reader)
                2 -> cardType = nullableStringAdapter.fromJson(reader)
                3 -> enableRewardPoints = nullableBooleanAdapter.fromJson(reader)
                4 -> installmentList = nullableListOfInstallmentAdapter.fromJson(reader)
                5 -> totalPrice = nullablePriceEntityAdapter.fromJson(reader)
                6 -> {
                    analyticsPaymentInfo = nullableAnalyticsPaymentInfoAdapter.fromJson(reader)
                    // Clears bit 6 even when the value read is null, marking the argument as
                    // supplied rather than defaulted.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // With "ga4Params" present, mask0 is 0xffffffbf and the plain constructor is called.
        // Without it, mask0 stays -1, bit 6 is still set, and the reflective path makes Kotlin
        // substitute the default null.
        return if (mask0 == 0xffffffbf.toInt()) {
            CreditCardInfo(
                bankName = bankName,
                bankShortName = bankShortName,
                cardType = cardType,
                enableRewardPoints = enableRewardPoints,
                installmentList = installmentList,
                totalPrice = totalPrice,
                analyticsPaymentInfo = analyticsPaymentInfo
            )
        } else {
            // The parameter list mirrors the synthetic constructor: the seven properties, then the
            // int mask, then the marker type.
            val localConstructor: Constructor<CreditCardInfo> = this.constructorRef ?:
                    CreditCardInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, Boolean::class.javaObjectType, List::class.java,
                            PriceEntity::class.java, AnalyticsPaymentInfo::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker slot; analyticsPaymentInfo is passed but ignored
            // while its mask bit is set.
            localConstructor.newInstance(bankName, bankShortName, cardType, enableRewardPoints,
                    installmentList, totalPrice, analyticsPaymentInfo, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: CreditCardInfo?) {
        // Writing a null CreditCardInfo is rejected here instead of emitting a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still named; whether their null values appear in the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("bankName")
        nullableStringAdapter.toJson(writer, value_.bankName)
        writer.name("bankShortName")
        nullableStringAdapter.toJson(writer, value_.bankShortName)
        writer.name("cardType")
        nullableStringAdapter.toJson(writer, value_.cardType)
        writer.name("enableRewardPoints")
        nullableBooleanAdapter.toJson(writer, value_.enableRewardPoints)
        writer.name("installmentList")
        nullableListOfInstallmentAdapter.toJson(writer, value_.installmentList)
        writer.name("totalPrice")
        nullablePriceEntityAdapter.toJson(writer, value_.totalPrice)
        writer.name("ga4Params")
        nullableAnalyticsPaymentInfoAdapter.toJson(writer, value_.analyticsPaymentInfo)
        writer.endObject()
    }
}
