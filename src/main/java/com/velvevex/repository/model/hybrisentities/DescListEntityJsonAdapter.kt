package com.velvevex.repository.model.hybrisentities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes DescListEntity as a JSON object with giftCardInfoTxt and refundChequeInfoTxt.
 * Both parameters have defaults, so fromJson tracks which keys appeared in a bit mask. It calls
 * the constructor directly when both keys appeared, and otherwise a reflective defaults
 * constructor cached in constructorRef.
 */
public class DescListEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DescListEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("giftCardInfoTxt",
            "refundChequeInfoTxt")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "giftCardInfoTxt")

    @Volatile
    private var constructorRef: Constructor<DescListEntity>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(DescListEntity)"

    public override fun fromJson(reader: JsonReader): DescListEntity {
        var giftCardInfoTxt: String? = null
        var refundChequeInfoTxt: String? = null
        // Bit 0 stands for giftCardInfoTxt and bit 1 for refundChequeInfoTxt; a set bit means the
        // key was not seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    giftCardInfoTxt = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so a null in the input
                    // overrides the default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    refundChequeInfoTxt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were read. Example:
        // {"giftCardInfoTxt":"a"} leaves mask0 at 0xfffffffd, so the reflective path runs and
        // refundChequeInfoTxt takes its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with default values were present, invoke the constructor directly.
            DescListEntity(
                giftCardInfoTxt = giftCardInfoTxt,
                refundChequeInfoTxt = refundChequeInfoTxt
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<DescListEntity> = this.constructorRef ?:
                DescListEntity::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Cache the constructor; concurrent first calls may each look it up, which
                    // only repeats the same lookup.
                    this.constructorRef = it
                }
            // The mask tells the defaults constructor which parameters to fill with defaults; the
            // final null fills the marker slot.
            localConstructor.newInstance(
                giftCardInfoTxt,
                refundChequeInfoTxt,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: DescListEntity?) {
        // Null is rejected here; callers needing nulls wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("giftCardInfoTxt")
        nullableStringAdapter.toJson(writer, value_.giftCardInfoTxt)
        writer.name("refundChequeInfoTxt")
        nullableStringAdapter.toJson(writer, value_.refundChequeInfoTxt)
        writer.endObject()
    }
}
