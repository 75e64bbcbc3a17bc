/*
 * Converts a purchase request between JSON and its Kotlin object with Moshi. fromJson matches each
 * key against a fixed option list, decodes the value with one of three delegate adapters, and
 * clears one bit of an int mask for each property it reads. The mask then chooses between the
 * plain constructor and a reflective constructor that fills unread properties with their declared
 * defaults. toJson writes all fifteen properties in one fixed order, and the reflective
 * constructor is cached in a volatile field shared by all calls.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InitMasterPassPurchaseRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InitMasterPassPurchaseRequest>() {

    /**
     * Position in this list is the contract with fromJson: selectName returns a key's index, so
     * "cartId" at index 5 lands in branch 5 and clears bit 5. Adding, removing or reordering a
     * name means changing the branches, the mask width and the constructor arguments together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accountAliasName",
        "appliedGiftCardTotalPrice",
        "cardName",
        "cardNumber",
        "cardType",
        "cartId",
        "cvv",
        "expiryMonth",
        "expiryYear",
        "installmentCount",
        "msisdn",
        "selectedCard",
        "storeId",
        "usedRewardPoints",
        "rtaPan"
    )

    /**
     * One nullable adapter serves all thirteen String properties, so a JSON null reads as null
     * instead of failing.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet<Annotation>(),
            "accountAliasName"
        )

    /**
     * The boxed Double from javaObjectType, not the primitive, so the property can hold null.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet<Annotation>(),
            "appliedGiftCardTotalPrice"
        )

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet<Annotation>(),
            "installmentCount"
        )

    /**
     * Holds the defaults constructor, found by reflection on the first parse that misses a key. It
     * is volatile so a stored value is visible to other threads; if two threads both do the
     * lookup, either result is kept.
     */
    @Volatile
    private var constructor: Constructor<InitMasterPassPurchaseRequest>? = null

    override fun fromJson(reader: JsonReader): InitMasterPassPurchaseRequest {
        var accountAliasName: String? = null
        var appliedGiftCardTotalPrice: Double? = null
        var cardName: String? = null
        var cardNumber: String? = null
        var cardType: String? = null
        var cartId: String? = null
        var cvv: String? = null
        var expiryMonth: String? = null
        var expiryYear: String? = null
        var installmentCount: Int? = null
        var msisdn: String? = null
        var selectedCard: String? = null
        var storeId: String? = null
        var usedRewardPoints: String? = null
        var rtaPan: String? = null

        // All bits start set. A set bit in positions 0 to 14 means that key was never seen, so the
        // constructor should use its default; bits 15 and up are never touched.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a key not in options without consuming it, so the
                    // name is skipped before its value and the key is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accountAliasName = stringAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so an explicit null overrides the
                    // default. If a key repeats, the last value wins and the bit is already clear.
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    appliedGiftCardTotalPrice = doubleAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    cardName = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    cardNumber = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    cardType = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    cartId = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    cvv = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    expiryMonth = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    expiryYear = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    installmentCount = integerAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    msisdn = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    selectedCard = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    storeId = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 12).inv()
                }
                13 -> {
                    usedRewardPoints = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 13).inv()
                }
                14 -> {
                    rtaPan = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 14).inv()
                }
            }
        }
        // Each branch consumes exactly one value, so the reader is back at this object's closing
        // brace.
        reader.endObject()

        // ~0 shl 15 is -32768, with bits 0 to 14 clear, meaning all fifteen keys were read. If
        // only cartId was present, the mask is -1 with bit 5 cleared, which is -33, so the else
        // branch runs.
        return if (mask == 0.inv().shl(15)) {
            InitMasterPassPurchaseRequest(
                accountAliasName = accountAliasName,
                appliedGiftCardTotalPrice = appliedGiftCardTotalPrice,
                cardName = cardName,
                cardNumber = cardNumber,
                cardType = cardType,
                cartId = cartId,
                cvv = cvv,
                expiryMonth = expiryMonth,
                expiryYear = expiryYear,
                installmentCount = installmentCount,
                msisdn = msisdn,
                selectedCard = selectedCard,
                storeId = storeId,
                usedRewardPoints = usedRewardPoints,
                rtaPan = rtaPan
            )
        } else {
            // The parameter types must match the declared ones exactly, followed by the int mask
            // and the marker type, or getDeclaredConstructor throws.
            val localConstructor: Constructor<InitMasterPassPurchaseRequest> =
                constructor ?: InitMasterPassPurchaseRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructor = it
                }
            // With mask -33, bit 5 is clear so cartId is taken from its argument, and the fourteen
            // set bits make the other parameters use their defaults, ignoring the nulls passed for
            // them. The trailing null fills the marker slot.
            localConstructor.newInstance(
                accountAliasName,
                appliedGiftCardTotalPrice,
                cardName,
                cardNumber,
                cardType,
                cartId,
                cvv,
                expiryMonth,
                expiryYear,
                installmentCount,
                msisdn,
                selectedCard,
                storeId,
                usedRewardPoints,
                rtaPan,
                mask,
                null
            )
        }
    }

    /**
     * A null value is rejected instead of written as JSON null; wrapping with nullSafe handles
     * null before this point.
     */
    override fun toJson(writer: JsonWriter, value: InitMasterPassPurchaseRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Every property is written in options order, null ones included, so a key that was
        // missing on read comes back out with its default value.
        writer.beginObject()
        writer.name("accountAliasName")
        stringAdapter.toJson(writer, value.accountAliasName)
        writer.name("appliedGiftCardTotalPrice")
        doubleAdapter.toJson(writer, value.appliedGiftCardTotalPrice)
        writer.name("cardName")
        stringAdapter.toJson(writer, value.cardName)
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value.cardNumber)
        writer.name("cardType")
        stringAdapter.toJson(writer, value.cardType)
        writer.name("cartId")
        stringAdapter.toJson(writer, value.cartId)
        writer.name("cvv")
        stringAdapter.toJson(writer, value.cvv)
        writer.name("expiryMonth")
        stringAdapter.toJson(writer, value.expiryMonth)
        writer.name("expiryYear")
        stringAdapter.toJson(writer, value.expiryYear)
        writer.name("installmentCount")
        integerAdapter.toJson(writer, value.installmentCount)
        writer.name("msisdn")
        stringAdapter.toJson(writer, value.msisdn)
        writer.name("selectedCard")
        stringAdapter.toJson(writer, value.selectedCard)
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("usedRewardPoints")
        stringAdapter.toJson(writer, value.usedRewardPoints)
        writer.name("rtaPan")
        stringAdapter.toJson(writer, value.rtaPan)
        writer.endObject()
    }

    /**
     * A capacity of 51 is exactly the output length: 21 prefix characters, 29 for the type name
     * and one closing parenthesis.
     */
    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter(").append("InitMasterPassPurchaseRequest").append(')')
        }
}
