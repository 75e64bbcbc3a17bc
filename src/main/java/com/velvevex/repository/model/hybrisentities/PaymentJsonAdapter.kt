/*
 * Converts Payment to and from a JSON object with the keys title, desc and isBold. title and desc
 * have no defaults, so a missing key leaves them null, and only isBold, which defaults to false,
 * is tracked in the mask. When isBold was read, the plain constructor is used. Otherwise a cached
 * reflective defaults constructor fills in false. toJson writes all three keys.
 */
package com.velvevex.repository.model.hybrisentities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentJsonAdapter(moshi: Moshi) : JsonAdapter<Payment>() {
    @Volatile
    private var constructorRef: Constructor<Payment>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("title", "desc", "isBold")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isBold")

    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Payment").append(')')
        }

    override fun fromJson(reader: JsonReader): Payment {
        var title: String? = null
        var desc: String? = null
        // Starts as false so the value passed to the defaults constructor is non-null; that
        // constructor ignores it while bit 2 is set.
        var isBold: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    desc = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // A JSON null for isBold throws instead of falling back to false; only an
                    // absent key gets the default.
                    isBold = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBold",
                            "isBold", reader)
                    // Clears bit 2, which marks isBold, the third constructor parameter; -1
                    // becomes 0xfffffffb, which is -5.
                    mask0 = 0xfffffffb.toInt() and mask0
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when isBold appeared, because reading title or desc never changes the mask.
        return if (mask0 == 0xfffffffb.toInt()) {
            Payment(
                title = title,
                desc = desc,
                isBold = isBold as Boolean
            )
        } else {
            // isBold was absent: use the synthetic defaults constructor.
            val localConstructor: Constructor<Payment> = this.constructorRef
                    ?: Payment::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // With mask -1, bit 2 is still set, so the constructor uses false for isBold.
            localConstructor.newInstance(title, desc, isBold, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Payment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.name("isBold")
        booleanAdapter.toJson(writer, value_.isBold)
        writer.endObject()
    }
}
