/*
 * Converts EmbroideryFontResponse to and from JSON with Moshi. fromJson reads code and fontName in
 * any order and skips any other key along with its value. It records the keys it saw in a bit
 * mask, which decides which constructor builds the result. toJson writes both keys in order.
 */
package com.telvonia.v2.embroidery.data.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmbroideryFontResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EmbroideryFontResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "fontName")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    @Volatile private var ref: Constructor<EmbroideryFontResponse>? = null

    override fun fromJson(reader: JsonReader): EmbroideryFontResponse {
        var code: String? = null
        var fontName: String? = null
        // Bit 0 stands for code and bit 1 for fontName, and reading a key clears its bit.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { code = stringAdapter.fromJson(reader); mask = mask and -2 }
                1 -> { fontName = stringAdapter.fromJson(reader); mask = mask and -3 }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means both low bits were cleared. An object with only fontName leaves mask at
        // 0xFFFFFFFE, so code takes its default of null.
        if (mask == 0xFFFFFFFC.toInt()) {
            return EmbroideryFontResponse(code, fontName)
        }
        // Missing fields: use the synthetic defaults constructor with the bit mask.
        val constructor = ref ?: EmbroideryFontResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { ref = it }
        return constructor.newInstance(code, fontName, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: EmbroideryFontResponse?) {
        // A null value throws here rather than being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code"); stringAdapter.toJson(writer, value.code)
        writer.name("fontName"); stringAdapter.toJson(writer, value.fontName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EmbroideryFontResponse)"
}
