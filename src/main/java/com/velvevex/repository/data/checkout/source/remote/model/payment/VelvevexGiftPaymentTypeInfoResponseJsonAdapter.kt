/*
 * Reads and writes VelvevexGiftPaymentTypeInfoResponse as JSON through Moshi's streaming reader
 * and writer. fromJson matches keys against a fixed options table and records in a bit mask which
 * keys it saw. It then builds the object with the plain constructor, or with a cached
 * default-arguments constructor when keys are missing. Both fields share one nullable string
 * adapter that is taken from Moshi at construction.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VelvevexGiftPaymentTypeInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VelvevexGiftPaymentTypeInfoResponse>() {
    /**
     * selectName returns an index into this list, so the cases 0 and 1 in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "giftCardInfoTxt",
        "refundChequeInfoTxt",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "giftCardInfoText")

    /**
     * Caches the reflective constructor lookup. Volatile makes a stored value visible across
     * threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VelvevexGiftPaymentTypeInfoResponse>? = null

    override fun fromJson(reader: JsonReader): VelvevexGiftPaymentTypeInfoResponse {
        reader.beginObject()
        var giftCardInfoText: String? = null
        var refundChequeInfoText: String? = null
        // All bits start set, and each bit is cleared once its key is read. Bit 0 is
        // giftCardInfoTxt and bit 1 is refundChequeInfoTxt.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    giftCardInfoText = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    refundChequeInfoText = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra payload fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both low bits are cleared, so both keys appeared. If only giftCardInfoTxt came,
        // mask stays -2, and the set bit 1 makes refundChequeInfoText take its default.
        if (mask == -4) {
            return VelvevexGiftPaymentTypeInfoResponse(
                giftCardInfoText = giftCardInfoText,
                refundChequeInfoText = refundChequeInfoText,
            )
        } else {
            val constructor = this.constructorRef ?: VelvevexGiftPaymentTypeInfoResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return constructor.newInstance(giftCardInfoText, refundChequeInfoText, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: VelvevexGiftPaymentTypeInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are written on every call, whatever the field values are.
        writer.name("giftCardInfoTxt")
        this.nullableStringAdapter.toJson(writer, value.giftCardInfoText)
        writer.name("refundChequeInfoTxt")
        this.nullableStringAdapter.toJson(writer, value.refundChequeInfoText)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VelvevexGiftPaymentTypeInfoResponse)"
    }
}
