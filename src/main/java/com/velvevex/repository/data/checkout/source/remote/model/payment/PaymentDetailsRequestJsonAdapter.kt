/*
 * Converts PaymentDetailsRequest to and from a JSON object with Moshi, using one delegate adapter
 * per property type. fromJson walks the object's keys and matches each against the options table.
 * It reads the value through the matching delegate and clears that key's bit in a mask. When every
 * key appeared it calls the constructor normally; otherwise it calls Kotlin's synthetic defaults
 * constructor, found by reflection once and cached, so absent keys take their declared defaults.
 * toJson writes all fourteen keys in a fixed order, and the JSON key taksitCount pairs with the
 * installmentCount property in both directions.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.velvevex.repository.data.checkout.source.remote.model.payment.craftgate.CraftgateCardInfoRequest
import com.velvevex.repository.data.checkout.source.remote.model.payment.masterpass.MasterPassInfoPurchaseRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentDetailsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentDetailsRequest>() {
    /**
     * Key order here fixes the index selectName returns, and the branches in fromJson and the mask
     * bits (index n clears bit 1 shl n) depend on it; inserting or reordering a name means
     * renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountHolderName",
        "cardNumber", "expiryMonth", "expiryYear", "saved", "taksitCount", "cvv",
        "cardTypeCode", "usedRewardPoints", "storedCardInfo", "masterPassInfo",
        "accountAliasName", "rtaPan", "selectedCard")

    /**
     * One String adapter serves all eleven string properties; the field name passed in only labels
     * the adapter and does not limit it to that field.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "accountHolderName")

    /**
     * Boolean::class.javaObjectType asks for the boxed java.lang.Boolean, so that the adapter's
     * type matches the nullable saved property.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "saved")

    private val craftgateCardInfoRequestAdapter: JsonAdapter<CraftgateCardInfoRequest?> =
        moshi.adapter(CraftgateCardInfoRequest::class.java, emptySet(), "storedCardInfo")

    private val masterPassInfoPurchaseRequestAdapter:
            JsonAdapter<MasterPassInfoPurchaseRequest?> = moshi.adapter(MasterPassInfoPurchaseRequest::class.java,
        emptySet(), "masterPassInfo")

    @Volatile
    private var constructor: Constructor<PaymentDetailsRequest>? = null

    override fun fromJson(reader: JsonReader): PaymentDetailsRequest {
        var accountHolderName: String? = null
        var cardNumber: String? = null
        var expiryMonth: String? = null
        var expiryYear: String? = null
        var saved: Boolean? = null
        var taksitCount: String? = null
        var cvv: String? = null
        var cardTypeCode: String? = null
        var usedRewardPoints: String? = null
        var storedCardInfo: CraftgateCardInfoRequest? = null
        var masterPassInfo: MasterPassInfoPurchaseRequest? = null
        var accountAliasName: String? = null
        var rtaPan: String? = null
        var selectedCard: String? = null
        // Starts with all 32 bits set; each key read clears its own bit, so a bit still set among
        // the low 14 marks a property whose key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped without touching the mask; a repeated key overwrites the
            // earlier value and clears a bit that is already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accountHolderName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000001.inv()
                }
                1 -> {
                    cardNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000002.inv()
                }
                2 -> {
                    expiryMonth = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000004.inv()
                }
                3 -> {
                    expiryYear = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000008.inv()
                }
                4 -> {
                    saved = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000010.inv()
                }
                5 -> {
                    taksitCount = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000020.inv()
                }
                6 -> {
                    cvv = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000040.inv()
                }
                7 -> {
                    cardTypeCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000080.inv()
                }
                8 -> {
                    usedRewardPoints = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000100.inv()
                }
                9 -> {
                    storedCardInfo = craftgateCardInfoRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000200.inv()
                }
                10 -> {
                    masterPassInfo = masterPassInfoPurchaseRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000400.inv()
                }
                11 -> {
                    accountAliasName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000800.inv()
                }
                12 -> {
                    rtaPan = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x001000.inv()
                }
                13 -> {
                    selectedCard = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x002000.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFC000 is -1 with the low 14 bits cleared, reached only when all 14 keys were seen.
        // Example: if cardNumber (bit 1) and cvv (bit 6) are absent, mask0 ends as 0xFFFFC042 and
        // control falls through to the defaults constructor.
        if (mask0 == 0xFFFFC000.toInt()) {
            // All parameters present, invoke the constructor directly.
            return PaymentDetailsRequest(
                accountHolderName = accountHolderName,
                cardNumber = cardNumber,
                expiryMonth = expiryMonth,
                expiryYear = expiryYear,
                saved = saved,
                installmentCount = taksitCount,
                cvv = cvv,
                cardTypeCode = cardTypeCode,
                usedRewardPoints = usedRewardPoints,
                storedCardInfo = storedCardInfo,
                masterPassInfo = masterPassInfo,
                accountAliasName = accountAliasName,
                rtaPan = rtaPan,
                selectedCard = selectedCard
            )
        }

        // The synthetic constructor takes the 14 values, then the mask, then a null marker; each
        // set bit tells it to ignore the value passed at that position and use the property's
        // default instead.
        return constructor?.let {
            it.newInstance(
                accountHolderName,
                cardNumber,
                expiryMonth,
                expiryYear,
                saved,
                taksitCount,
                cvv,
                cardTypeCode,
                usedRewardPoints,
                storedCardInfo,
                masterPassInfo,
                accountAliasName,
                rtaPan,
                selectedCard,
                mask0,
                null
            )
        } ?: run {
            // This list must mirror the constructor's declared parameter order and types, followed
            // by the Int mask and the DefaultConstructorMarker; getDeclaredConstructor throws
            // NoSuchMethodException if any entry differs.
            val components = arrayOfNulls<Class<*>>(16)
            components[0] = String::class.java
            components[1] = String::class.java
            components[2] = String::class.java
            components[3] = String::class.java
            // The boxed Boolean matches the nullable saved parameter; the primitive class would
            // not find the constructor.
            components[4] = Boolean::class.javaObjectType
            components[5] = String::class.java
            components[6] = String::class.java
            components[7] = String::class.java
            components[8] = String::class.java
            components[9] = CraftgateCardInfoRequest::class.java
            components[10] = MasterPassInfoPurchaseRequest::class.java
            components[11] = String::class.java
            components[12] = String::class.java
            components[13] = String::class.java
            // The mask is a primitive int parameter, hence javaPrimitiveType rather than the boxed
            // Integer.
            components[14] = Int::class.javaPrimitiveType!!
            components[15] = Util.DEFAULT_CONSTRUCTOR_MARKER
            constructor = PaymentDetailsRequest::class.java.getDeclaredConstructor(*components)
                .also { constructorRef ->
                    this.constructor = constructorRef
                }

            constructor!!.newInstance(
                accountHolderName,
                cardNumber,
                expiryMonth,
                expiryYear,
                saved,
                taksitCount,
                cvv,
                cardTypeCode,
                usedRewardPoints,
                storedCardInfo,
                masterPassInfo,
                accountAliasName,
                rtaPan,
                selectedCard,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentDetailsRequest?) {
        // This adapter rejects null itself; callers that need to write null must wrap it with
        // nullSafe(), which deals with null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("accountHolderName")
        stringAdapter.toJson(writer, value.accountHolderName)

        writer.name("cardNumber")
        stringAdapter.toJson(writer, value.cardNumber)

        writer.name("expiryMonth")
        stringAdapter.toJson(writer, value.expiryMonth)

        writer.name("expiryYear")
        stringAdapter.toJson(writer, value.expiryYear)

        writer.name("saved")
        booleanAdapter.toJson(writer, value.saved)

        // The installmentCount property is written under taksitCount, so it reads back through
        // option index 5.
        writer.name("taksitCount")
        stringAdapter.toJson(writer, value.installmentCount)

        writer.name("cvv")
        stringAdapter.toJson(writer, value.cvv)

        writer.name("cardTypeCode")
        stringAdapter.toJson(writer, value.cardTypeCode)

        writer.name("usedRewardPoints")
        stringAdapter.toJson(writer, value.usedRewardPoints)

        writer.name("storedCardInfo")
        craftgateCardInfoRequestAdapter.toJson(writer, value.storedCardInfo)

        writer.name("masterPassInfo")
        masterPassInfoPurchaseRequestAdapter.toJson(writer, value.masterPassInfo)

        writer.name("accountAliasName")
        stringAdapter.toJson(writer, value.accountAliasName)

        writer.name("rtaPan")
        stringAdapter.toJson(writer, value.rtaPan)

        writer.name("selectedCard")
        stringAdapter.toJson(writer, value.selectedCard)

        writer.endObject()
    }

    /**
     * Returns a fixed label; 43 is its exact length, which sizes the builder up front.
     */
    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(PaymentDetailsRequest)") }
}
