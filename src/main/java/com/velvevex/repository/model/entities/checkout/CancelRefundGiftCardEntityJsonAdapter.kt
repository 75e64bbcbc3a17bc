/*
 * Converts CancelRefundGiftCardEntity to and from JSON, where every field may be null. fromJson
 * records in a bitmask which defaulted fields appeared. When both appeared it calls the plain
 * constructor, and otherwise a cached reflective defaults constructor. toJson always writes all
 * three names, including explicit nulls.
 */
package com.velvevex.repository.model.entities.checkout

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancelRefundGiftCardEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<CancelRefundGiftCardEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message", "summaryList", "totalPrice")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableListOfNullableGiftCardOrChequeSummaryAdapter:
        JsonAdapter<List<GiftCardOrChequeSummary?>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java, GiftCardOrChequeSummary::class.java), emptySet(), "summaryList")

    private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity?> =
        moshi.adapter(PriceEntity::class.java, emptySet(), "totalPrice")

    /**
     * Cached after the first lookup; it is volatile so other threads see it, and a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CancelRefundGiftCardEntity>? = null

    override fun fromJson(reader: JsonReader): CancelRefundGiftCardEntity {
        var message: String? = null
        var summaryList: List<GiftCardOrChequeSummary?>? = null
        var totalPrice: PriceEntity? = null
        // All bits set means every defaulted parameter still takes its default. Bit 1 stands for
        // summaryList and bit 2 for totalPrice; message has no default, so no bit is cleared for
        // it.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing or null message stays null without an error.
                0 -> message = nullableStringAdapter.fromJson(reader)

                1 -> {
                    summaryList = nullableListOfNullableGiftCardOrChequeSummaryAdapter.fromJson(
                        reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    totalPrice = nullablePriceEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is the mask with bits 1 and 2 cleared, meaning both defaulted fields were
        // present, even if as JSON null.
        return if (mask0 == 0xfffffff9.toInt()) {
            CancelRefundGiftCardEntity(
                message = message,
                summaryList = summaryList,
                totalPrice = totalPrice
            )
        } else {
            // Example: with only message and summaryList given, mask0 is 0xfffffffd, so this path
            // runs, and the bit still set for totalPrice makes the Kotlin defaults constructor
            // apply its default.
            val localConstructor: Constructor<CancelRefundGiftCardEntity> =
                this.constructorRef ?: CancelRefundGiftCardEntity::class.java.getDeclaredConstructor(
                    String::class.java, List::class.java, PriceEntity::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that only distinguishes this synthetic
            // constructor.
            localConstructor.newInstance(
                message,
                summaryList,
                totalPrice,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CancelRefundGiftCardEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("summaryList")
        nullableListOfNullableGiftCardOrChequeSummaryAdapter.toJson(writer, value_.summaryList)
        writer.name("totalPrice")
        nullablePriceEntityAdapter.toJson(writer, value_.totalPrice)
        writer.endObject()
    }

    /**
     * 48 is the exact length of the resulting text: 21 plus 26 plus 1.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CancelRefundGiftCardEntity").append(')')
    }
}
