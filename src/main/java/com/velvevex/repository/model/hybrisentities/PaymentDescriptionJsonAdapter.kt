/*
 * Reads and writes PaymentDescription as a JSON object with the keys desc and text, both nullable
 * strings. fromJson records which keys appeared in a bit mask. If both keys appeared, it calls the
 * normal constructor. Otherwise it looks up the Kotlin defaults constructor by reflection, caches
 * it in constructorRef, and passes the mask so that absent fields take their null defaults. toJson
 * always writes both keys, nulls included.
 */
package com.velvevex.repository.model.hybrisentities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentDescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentDescription>() {
    /**
     * Volatile so that a constructor cached by one thread is seen by the others; two threads
     * racing here only repeat the reflection lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentDescription>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("desc", "text")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "desc")

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("PaymentDescription").append(')')
        }

    override fun fromJson(reader: JsonReader): PaymentDescription {
        var desc: String? = null
        var text: String? = null
        // Starts with every bit set. Bit 0 is cleared when desc is read and bit 1 when text is
        // read. For example, if only desc is present the mask ends at -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the JSON is read again and the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    desc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -4, meaning both low bits are cleared, so both keys were present.
        if (mask0 == 0xfffffffc.toInt()) {
            return PaymentDescription(
                desc = desc,
                text = text
            )
        }
        // Some properties were absent: use the synthetic defaults constructor.
        val localConstructor: Constructor<PaymentDescription> = this.constructorRef
                ?: PaymentDescription::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // A set bit tells the defaults constructor to use that parameter's default. With mask -2,
        // text becomes null whatever value is passed.
        return localConstructor.newInstance(desc, text, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PaymentDescription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
