/*
 * Converts GiftCardBalanceEntity to and from JSON with Moshi. fromJson walks the object once,
 * matching keys against the options table, decoding each value with a nullable adapter for its
 * type, and clearing one mask bit for each known key it sees. If all six keys appeared, it calls
 * the constructor directly; otherwise it passes the mask to a cached, reflected defaults
 * constructor so the class defaults fill the gaps. toJson writes all six keys in the same order,
 * under the same names that fromJson accepts.
 */
package com.velvevex.repository.model.entities.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GiftCardBalanceEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<GiftCardBalanceEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("balanceAmaount",
        "balanceFormattedValue",
        "isExpired",
        "maxSpendableAmount",
        "expireDate",
        "point")

    /**
     * Shared by balanceAmount and maxSpendableAmount, since both are nullable Doubles.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "balanceAmount")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "balanceFormattedValue")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isExpired")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "expireDate")

    private val nullableGiftCardBalancePointAdapter: JsonAdapter<GiftCardBalancePoint?> =
        moshi.adapter(GiftCardBalancePoint::class.java, emptySet(), "point")

    /**
     * Filled on the first read that lacks some key and reused by later reads; volatile so that the
     * stored reference is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<GiftCardBalanceEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GiftCardBalanceEntity)"

    override fun fromJson(reader: JsonReader): GiftCardBalanceEntity {
        var balanceAmount: Double? = null
        var balanceFormattedValue: String? = null
        var isExpired: Boolean? = null
        var maxSpendableAmount: Double? = null
        var expireDate: Long? = null
        var point: GiftCardBalancePoint? = null
        // Bits 0 to 5 track the six keys in options order; a key that is present with a JSON null
        // still clears its bit, so the property gets null rather than the class default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped, name first and then value; a known key that
                    // appears twice overwrites its earlier value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    balanceAmount = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    balanceFormattedValue = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    isExpired = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    maxSpendableAmount = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    expireDate = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    point = this.nullableGiftCardBalancePointAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, so this path needs every key to be present.
        return if (mask0 == -64) {
            GiftCardBalanceEntity(
                balanceAmount = balanceAmount,
                balanceFormattedValue = balanceFormattedValue,
                isExpired = isExpired,
                maxSpendableAmount = maxSpendableAmount,
                expireDate = expireDate,
                point = point
            )
        } else {
            val localConstructor: Constructor<GiftCardBalanceEntity> =
                this.constructorRef ?: GiftCardBalanceEntity::class.java.getDeclaredConstructor(
                    java.lang.Double::class.java,
                    String::class.java,
                    java.lang.Boolean::class.java,
                    java.lang.Double::class.java,
                    java.lang.Long::class.java,
                    GiftCardBalancePoint::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For example, JSON with only balanceAmaount and point clears bits 0 and 5, giving
            // mask0 = -34; the constructor then applies defaults to the rest, so isExpired becomes
            // true and expireDate becomes 0.
            localConstructor.newInstance(balanceAmount,
                balanceFormattedValue,
                isExpired,
                maxSpendableAmount,
                expireDate,
                point,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GiftCardBalanceEntity?) {
        // A null entity is rejected here; wrapping this adapter with nullSafe() lets it accept
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties are still handed to their adapters; whether the key then appears depends
        // on the writer's serializeNulls setting.
        writer.name("balanceAmaount")
        this.nullableDoubleAdapter.toJson(writer, value_.balanceAmount)
        writer.name("balanceFormattedValue")
        this.nullableStringAdapter.toJson(writer, value_.balanceFormattedValue)
        writer.name("isExpired")
        this.nullableBooleanAdapter.toJson(writer, value_.isExpired)
        writer.name("maxSpendableAmount")
        this.nullableDoubleAdapter.toJson(writer, value_.maxSpendableAmount)
        writer.name("expireDate")
        this.nullableLongAdapter.toJson(writer, value_.expireDate)
        writer.name("point")
        this.nullableGiftCardBalancePointAdapter.toJson(writer, value_.point)
        writer.endObject()
    }
}
