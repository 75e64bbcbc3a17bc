/*
 * Converts PaymentDetails to and from JSON while honouring the data class's default values when
 * keys are missing. fromJson reads keys in any order and records in a bit mask which of the ten
 * properties appeared. When all ten were present it calls the primary constructor. Otherwise it
 * calls Kotlin's synthetic defaults constructor through reflection, so absent properties get their
 * declared defaults. The reflected constructor is looked up once and cached in constructorRef.
 * toJson visits every property in declaration order.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentDetails>() {

    /**
     * Option indexes 0 through 9 match the when branches in fromJson and the bit positions used in
     * the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accountHolderName", "cardNumber", "cardTypeCode", "expiryMonth", "expiryYear",
        "saved", "cvv", "taksitCount", "usedRewardPoints", "storedCardInfo"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "accountHolderName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cardNumber")

    private val nullableStoredCardInfoDtoAdapter: JsonAdapter<StoredCardInfoDto?> =
        moshi.adapter(StoredCardInfoDto::class.java, emptySet(), "storedCardInfo")

    /**
     * Marked volatile so a constructor found on one thread is visible to others; concurrent first
     * calls may each do the lookup, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentDetails>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PaymentDetails)"

    override fun fromJson(reader: JsonReader): PaymentDetails {
        reader.beginObject()
        // Starts with all bits set. Reading option index i clears bit i, so a bit still set means
        // the key was absent and its default should apply.
        var mask = -1
        var accountHolderName: String? = null
        var cardNumber: String? = null
        var cardTypeCode: String? = null
        var expiryMonth: String? = null
        var expiryYear: String? = null
        var saved: String? = null
        var cvv: String? = null
        var taksitCount: String? = null
        var usedRewardPoints: String? = null
        var storedCardInfo: StoredCardInfoDto? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so it replaces the default ""
                    // with null.
                    accountHolderName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // Non-null properties reject an explicit JSON null here, but they may be
                    // absent from the object because they have defaults.
                    cardNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cardNumber", "cardNumber", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    cardTypeCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    expiryMonth = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expiryMonth", "expiryMonth", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    expiryYear = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expiryYear", "expiryYear", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    saved = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    cvv = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cvv", "cvv", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    taksitCount = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    usedRewardPoints = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    storedCardInfo = nullableStoredCardInfoDtoAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()

        // -1024 is -1 with the low ten bits cleared, meaning all ten keys were seen. No defaults
        // are needed, and the casts hold because each non-null read either assigned a value or
        // threw.
        if (mask == -1024) {
            return PaymentDetails(
                accountHolderName, cardNumber as String,
                cardTypeCode, expiryMonth as String,
                expiryYear as String,
                saved,
                cvv as String,
                taksitCount, usedRewardPoints, storedCardInfo
            )
        }

        // The signature is the ten property types followed by the int mask and the
        // default-constructor marker, which is the shape Kotlin generates for constructors with
        // default arguments.
        val localConstructorRef = constructorRef ?: PaymentDetails::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            StoredCardInfoDto::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Example: with only cardNumber and cvv present, the mask is -1 minus 2 minus 64, which is
        // -67. Every other bit stays set, so the constructor substitutes defaults for those eight
        // properties and ignores the nulls passed for them; the final null fills the marker slot.
        return localConstructorRef.newInstance(
            accountHolderName, cardNumber, cardTypeCode, expiryMonth, expiryYear, saved, cvv, taksitCount, usedRewardPoints, storedCardInfo, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentDetails?) {
        // A null value is rejected rather than written as JSON null; callers that need nulls must
        // wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("accountHolderName")
        nullableStringAdapter.toJson(writer, value.accountHolderName)
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value.cardNumber)
        writer.name("cardTypeCode")
        nullableStringAdapter.toJson(writer, value.cardTypeCode)
        writer.name("expiryMonth")
        stringAdapter.toJson(writer, value.expiryMonth)
        writer.name("expiryYear")
        stringAdapter.toJson(writer, value.expiryYear)
        writer.name("saved")
        nullableStringAdapter.toJson(writer, value.saved)
        writer.name("cvv")
        stringAdapter.toJson(writer, value.cvv)
        writer.name("taksitCount")
        nullableStringAdapter.toJson(writer, value.taksitCount)
        writer.name("usedRewardPoints")
        nullableStringAdapter.toJson(writer, value.usedRewardPoints)
        writer.name("storedCardInfo")
        nullableStoredCardInfoDtoAdapter.toJson(writer, value.storedCardInfo)
        writer.endObject()
    }
}
