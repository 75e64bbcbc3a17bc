/*
 * Moves the response's five fields between JSON and objects with Moshi. fromJson reads keys
 * through an option list and records in an int mask which ones appeared. It then uses the plain
 * constructor when all five were read, or a cached reflective constructor that gives the rest
 * their null defaults. toJson writes all five back in list order.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InitMasterPassPurchaseResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InitMasterPassPurchaseResponse>() {

    /**
     * Indexes 0 to 4 here are the branch numbers and mask bits used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token",
        "amount",
        "orderNo",
        "referenceNo",
        "installmentCount"
    )

    /**
     * Shared by all four String fields; it is nullable, so a JSON null reads as null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet<Annotation>(),
            "token"
        )

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet<Annotation>(),
            "installmentCount"
        )

    /**
     * Filled on the first parse that misses a key and reused afterwards; it is volatile so other
     * threads see the stored value.
     */
    @Volatile
    private var constructor: Constructor<InitMasterPassPurchaseResponse>? = null

    override fun fromJson(reader: JsonReader): InitMasterPassPurchaseResponse {
        var token: String? = null
        var amount: String? = null
        var orderNo: String? = null
        var referenceNo: String? = null
        var installmentCount: Int? = null

        // Bits 0 to 4 start set, meaning not yet read, and each branch clears its own bit.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    token = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    amount = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    orderNo = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    referenceNo = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    installmentCount = integerAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // Each branch, including the skip for unknown keys, consumes one whole value, so the
        // reader is at the closing brace here.
        reader.endObject()

        // ~0 shl 5 is -32, with bits 0 to 4 clear, meaning all keys were present. For
        // {"token":"x"} alone the mask is -2, so the reflective path runs.
        return if (mask == 0.inv().shl(5)) {
            InitMasterPassPurchaseResponse(
                token = token,
                amount = amount,
                orderNo = orderNo,
                referenceNo = referenceNo,
                installmentCount = installmentCount
            )
        } else {
            // This is the five declared parameter types, then the int mask and the marker type,
            // which is the shape Kotlin gives a constructor with defaults.
            val localConstructor: Constructor<InitMasterPassPurchaseResponse> =
                constructor ?: InitMasterPassPurchaseResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructor = it
                }
            // With mask -2, token comes from its argument, and the four set bits make the other
            // fields take their null defaults. The last null fills the marker slot.
            localConstructor.newInstance(
                token,
                amount,
                orderNo,
                referenceNo,
                installmentCount,
                mask,
                null
            )
        }
    }

    /**
     * Rejects a null value instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: InitMasterPassPurchaseResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties are still passed to their adapters, so all five names appear in fixed
        // order.
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("orderNo")
        stringAdapter.toJson(writer, value.orderNo)
        writer.name("referenceNo")
        stringAdapter.toJson(writer, value.referenceNo)
        writer.name("installmentCount")
        integerAdapter.toJson(writer, value.installmentCount)
        writer.endObject()
    }

    /**
     * 52 is 21 prefix characters plus 30 for the type name plus one parenthesis.
     */
    override fun toString(): String =
        buildString(52) {
            append("GeneratedJsonAdapter(").append("InitMasterPassPurchaseResponse").append(')')
        }
}
