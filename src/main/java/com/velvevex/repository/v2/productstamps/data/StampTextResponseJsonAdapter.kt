/*
 * Converts StampTextResponse to and from JSON objects keyed text, textColor, backgroundColor and
 * deeplink. fromJson reads keys in any order, skips unknown ones and clears bits 0 to 3 of a mask
 * as it reads each field. It builds the result directly when all four keys appeared. Otherwise it
 * uses a defaults constructor found by reflection and cached in constructorCache. toJson writes
 * all four keys in a fixed order through one nullable string adapter.
 */
package com.velvevex.repository.v2.productstamps.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class StampTextResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StampTextResponse>() {
    /**
     * This order sets what selectName returns: 0 for text, 1 for textColor, 2 for backgroundColor,
     * 3 for deeplink and -1 for unknown keys.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("text", "textColor", "backgroundColor", "deeplink")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "text")

    public override fun fromJson(reader: JsonReader): StampTextResponse {
        var text: String? = null
        var textColor: String? = null
        var backgroundColor: String? = null
        var deeplink: String? = null
        // Every bit starts set. A bit still set at the end means that field was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // text
                    text = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }

                1 -> {
                    // textColor
                    textColor = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }

                2 -> {
                    // backgroundColor
                    backgroundColor = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004.inv()
                }

                3 -> {
                    // deeplink
                    deeplink = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0008.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 is -1 with the low four bits cleared. For example, if only text and deeplink
        // are present, bits 0 and 3 are cleared and the mask is 0xfffffff6, so textColor and
        // backgroundColor get their defaults through reflection.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            StampTextResponse(
                text = text,
                textColor = textColor,
                backgroundColor = backgroundColor,
                deeplink = deeplink,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<StampTextResponse> = this.constructorCache ?: StampTextResponse::class.java.getDeclaredConstructor(*arrayOf<Class<*>?>(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            ).also { constructorCache = it }
            // Argument order must match the parameter types looked up above: four strings, then
            // the mask, then null for the marker.
            localConstructor.newInstance(
                text,
                textColor,
                backgroundColor,
                deeplink,
                mask0,
                null
            )
        }
    }

    /**
     * Shared across fromJson calls. It is volatile so that a constructor cached by one thread is
     * visible to the others.
     */
    @Volatile
    private var constructorCache: Constructor<StampTextResponse>? = null

    public override fun toJson(writer: JsonWriter, value_: StampTextResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        this.nullableStringAdapter.toJson(writer, value_.text)
        writer.name("textColor")
        this.nullableStringAdapter.toJson(writer, value_.textColor)
        writer.name("backgroundColor")
        this.nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("deeplink")
        this.nullableStringAdapter.toJson(writer, value_.deeplink)
        writer.endObject()
    }

    /**
     * Capacity 39 equals the length of the returned text.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("StampTextResponse").append(')')
    }
}
