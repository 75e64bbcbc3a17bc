/*
 * Converts GiftCardBalancePoint objects to and from JSON objects with fourteen fixed keys, passing
 * each value to one of three nullable adapters for Int, String and Boolean. Reading walks the
 * object once, stores each known value in a local and clears that key's bit in a mask. The mask
 * then picks between a direct constructor call and a reflective call that lets absent keys take
 * their declared defaults. Writing emits every key in one fixed order.
 */
package com.velvevex.repository.model.entities.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class GiftCardBalancePointJsonAdapter(moshi: Moshi) : JsonAdapter<GiftCardBalancePoint>() {
    /**
     * selectName returns an index into this list, and the when branches, the mask bit numbers and
     * the reflective parameter list all follow the same order, so a key must be added or moved in
     * all of them together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "bonusProvisionId",
        "code", "customerId", "desc", "earned", "nonGenius", "pointSeq", "reasonTypeCode",
        "receiptCount", "spendable", "transactionTotal", "type", "user")

    /**
     * One adapter per value type is shared by every field of that type; asking for the boxed
     * Integer type lets JSON null read as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "amount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "code")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "earned")

    @Volatile
    private var constructorRef: Constructor<GiftCardBalancePoint>? = null

    /**
     * 42 is the exact result length: 21 characters for the prefix with its parenthesis, 20 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GiftCardBalancePoint").append(')')
    }

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value. A key given as JSON null
     * still counts as present, so it overrides any default with null.
     */
    override fun fromJson(reader: JsonReader): GiftCardBalancePoint {
        var result1: Int? = null
        var result2: Int? = null
        var result3: String? = null
        var result4: Int? = null
        var result5: String? = null
        var result6: Boolean? = null
        var result7: Boolean? = null
        var result8: Int? = null
        var result9: Int? = null
        var result10: Int? = null
        var result11: Boolean? = null
        var result12: Int? = null
        var result13: Int? = null
        var result14: Int? = null
        // All bits start set, and bit i is cleared when the key at options index i is read, so a
        // set bit below 14 marks a key that never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result1 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    result2 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    result3 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    result4 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    result5 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    result6 = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    result7 = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    result8 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    result9 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    result10 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    result11 = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    result12 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    result13 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    result14 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
            }
        }
        reader.endObject()
        // -16384 is -1 with bits 0 through 13 cleared, which means all fourteen keys were present
        // and no default is needed.
        if (mask0 == -16384) {
            return GiftCardBalancePoint(
                amount = result1,
                bonusProvisionId = result2,
                code = result3,
                customerId = result4,
                desc = result5,
                earned = result6,
                nonGenius = result7,
                pointSeq = result8,
                reasonTypeCode = result9,
                receiptCount = result10,
                spendable = result11,
                transactionTotal = result12,
                type = result13,
                user = result14
            )
        } else {
            // Kotlin's default-argument constructor takes the fourteen values, then an int whose
            // set bits make those parameters use their defaults, then a null marker. Example: if
            // only amount and code arrive, mask0 is -1 and not 1 and not 4, which is -6. Bits 1
            // and 3 to 13 stay set, so those twelve parameters take GiftCardBalancePoint's
            // declared defaults.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // This list must match the constructor's parameters in order and boxing, followed
                // by the primitive int mask and the marker class; otherwise getDeclaredConstructor
                // throws NoSuchMethodException.
                localConstructor = GiftCardBalancePoint::class.java.getDeclaredConstructor(
                    *(arrayOf(Int::class.javaObjectType, Int::class.javaObjectType,
                        String::class.java, Int::class.javaObjectType, String::class.java,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                        Boolean::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    )
                ).also { constructorRef = it }
            }
            return localConstructor.newInstance(
                result1,
                result2,
                result3,
                result4,
                result5,
                result6,
                result7,
                result8,
                result9,
                result10,
                result11,
                result12,
                result13,
                result14,
                mask0,
                null
            )
        }
    }

    /**
     * A null value_ is rejected outright, so callers that may hold null must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: GiftCardBalancePoint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The name is written even for a null value; the writer's serializeNulls setting decides
        // whether that pair appears in the output.
        writer.name("amount")
        nullableIntAdapter.toJson(writer, value_.amount)
        writer.name("bonusProvisionId")
        nullableIntAdapter.toJson(writer, value_.bonusProvisionId)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("customerId")
        nullableIntAdapter.toJson(writer, value_.customerId)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.name("earned")
        nullableBooleanAdapter.toJson(writer, value_.earned)
        writer.name("nonGenius")
        nullableBooleanAdapter.toJson(writer, value_.nonGenius)
        writer.name("pointSeq")
        nullableIntAdapter.toJson(writer, value_.pointSeq)
        writer.name("reasonTypeCode")
        nullableIntAdapter.toJson(writer, value_.reasonTypeCode)
        writer.name("receiptCount")
        nullableIntAdapter.toJson(writer, value_.receiptCount)
        writer.name("spendable")
        nullableBooleanAdapter.toJson(writer, value_.spendable)
        writer.name("transactionTotal")
        nullableIntAdapter.toJson(writer, value_.transactionTotal)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("user")
        nullableIntAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
