/*
 * Converts GiftCardOrChequeSummary to and from JSON objects. The short keys ttl, amt and crc carry
 * title, amount and currency, and the other four fields use their property names. fromJson records
 * in a bitmask which of the seven keys appeared and calls the plain constructor only when all did.
 * Otherwise a cached reflective constructor lets absent fields fall back to their declared
 * defaults, and toJson writes all seven keys in the same order.
 */
package com.velvevex.repository.model.entities.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class GiftCardOrChequeSummaryJsonAdapter(moshi: Moshi) :
    JsonAdapter<GiftCardOrChequeSummary>() {
    /**
     * Indexes 0 to 6 follow the constructor's parameter order, which lets the fast path pass
     * result1 to result7 by position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ttl", "amt", "crc", "quantity",
        "description", "eventType", "isDeleteBtnVisible")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "quantity")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isDeleteBtnVisible")

    @Volatile
    private var constructorRef: Constructor<GiftCardOrChequeSummary>? = null

    /**
     * 45 is the exact output length: 21 for the prefix, 23 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GiftCardOrChequeSummary").append(')')
    }

    override fun fromJson(reader: JsonReader): GiftCardOrChequeSummary {
        var result1: String? = null
        var result2: String? = null
        var result3: String? = null
        var result4: Int? = null
        var result5: String? = null
        var result6: String? = null
        var result7: Boolean? = null
        // Bit i is cleared when options key i is read. A key given as JSON null still clears its
        // bit, so an explicit null replaces the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    result2 = nullableStringAdapter.fromJson(reader)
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
                    result6 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    result7 = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with bits 0 to 6 cleared, meaning all seven keys arrived.
        if (mask0 == -128) {
            return GiftCardOrChequeSummary(result1, result2, result3, result4, result5, result6,
                result7)
        } else {
            // Each set bit in mask0 makes that parameter take its default. Example: an object
            // holding only ttl leaves mask0 at -2, so amount through eventType become null and
            // isDeleteBtnVisible becomes false. An explicit null for isDeleteBtnVisible yields
            // null instead.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter types must mirror the class's constructor exactly, followed by the
                // int mask and the marker class. A mismatch throws NoSuchMethodException on the
                // first object that lacks a key.
                localConstructor =
                    GiftCardOrChequeSummary::class.java.getDeclaredConstructor(*(arrayOf(String::class.java,
                        String::class.java, String::class.java, Int::class.javaObjectType,
                        String::class.java, String::class.java, Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)))
                        .also {
                            constructorRef = it
                        }
            }
            return localConstructor.newInstance(
                result1,
                result2,
                result3,
                result4,
                result5,
                result6,
                result7,
                mask0,
                null
            )
        }
    }

    /**
     * Every key is written even when its value is null; the writer's serializeNulls setting
     * decides whether such a pair appears in the output.
     */
    override fun toJson(writer: JsonWriter, value_: GiftCardOrChequeSummary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ttl")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("amt")
        nullableStringAdapter.toJson(writer, value_.amount)
        writer.name("crc")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("eventType")
        nullableStringAdapter.toJson(writer, value_.eventType)
        writer.name("isDeleteBtnVisible")
        nullableBooleanAdapter.toJson(writer, value_.isDeleteBtnVisible)
        writer.endObject()
    }
}
