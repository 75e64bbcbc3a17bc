/*
 * Converts PromotionResponse to and from a JSON object with keys deeplink, icon and text, all
 * decoded and written with one nullable String adapter. fromJson tracks which keys appeared in a
 * bitmask. If all three did, it uses the plain constructor; if not, it uses a cached reflective
 * constructor that fills the absent ones with their defaults.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromotionResponse>() {
    /**
     * selectName returns the index in this list, which the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deeplink", "icon", "text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deeplink")

    /**
     * Holds the defaults constructor after its first lookup, so later partial objects skip
     * reflection.
     */
    @Volatile
    private var constructorRef: Constructor<PromotionResponse>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PromotionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PromotionResponse {
        var tmp_deeplink: String? = null
        var tmp_icon: String? = null
        var tmp_text: String? = null
        // All bits start set; reading deeplink, icon or text clears bit 0, 1 or 2 respectively.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    tmp_deeplink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }

                1 -> {
                    tmp_icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }

                2 -> {
                    tmp_text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }

                else -> {
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared; JSON holding only text leaves mask0 at
        // 0xfffffffb, so it takes the reflective path.
        if (mask0 == 0xfffffff8.toInt()) {
            return PromotionResponse(
                deeplink = tmp_deeplink,
                icon = tmp_icon,
                text = tmp_text,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                PromotionResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with their null defaults;
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                tmp_deeplink,
                tmp_icon,
                tmp_text,
                mask0,
                null,
            )
        }
    }

    /**
     * Rejects a null value, then writes all three keys in options order.
     */
    override fun toJson(writer: JsonWriter, value: PromotionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deeplink")
        nullableStringAdapter.toJson(writer, value.deeplink)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
