/*
 * Maps PromoListItem to and from a JSON object with three optional string keys, sharing one
 * nullable string adapter for all of them. fromJson records in a bitmask which keys appeared. It
 * then calls the normal constructor, or, when some keys were absent, a reflective constructor that
 * applies the Kotlin defaults to the missing ones. That reflective constructor is looked up once
 * and cached in constructorRef.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromoListItemJsonAdapter(moshi: Moshi) : JsonAdapter<PromoListItem>() {
    private val options = JsonReader.Options.of("promoTxt", "promoImage", "promoImageFormat")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "promoTxt")

    override fun toString(): String = "GeneratedJsonAdapter(PromoListItem)"

    override fun fromJson(reader: JsonReader): PromoListItem {
        var promoTxt: String? = null
        var promoImage: String? = null
        var promoImageFormat: String? = null
        // Starts with every bit set; bits 0x1, 0x2 and 0x4 are cleared when promoTxt, promoImage
        // and promoImageFormat are seen, even if the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    promoTxt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    promoImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    promoImageFormat = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three keys present, the mask is -1 with its low three bits cleared, which is
        // 0xfffffff8. If only promoTxt and promoImageFormat appear, the mask is 0xfffffffa, and
        // the still-set 0x2 bit makes the constructor use the default for promoImage.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are present, call the primary constructor directly.
            PromoListItem(
                promoTxt = promoTxt,
                promoImage = promoImage,
                promoImageFormat = promoImageFormat
            )
        } else {
            // Some parameters with defaults are absent, use the all-args constructor but with a mask and null
            // DefaultConstructorMarker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PromoListItem> =
                this.constructorRef
                    ?: PromoListItem::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The argument order must match the parameter types given to getDeclaredConstructor:
            // three strings, then the mask, then the marker.
            localConstructor.newInstance(promoTxt, promoImage, promoImageFormat, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PromoListItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promoTxt")
        nullableStringAdapter.toJson(writer, value_.promoTxt)
        writer.name("promoImage")
        nullableStringAdapter.toJson(writer, value_.promoImage)
        writer.name("promoImageFormat")
        nullableStringAdapter.toJson(writer, value_.promoImageFormat)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<PromoListItem>? = null
}
