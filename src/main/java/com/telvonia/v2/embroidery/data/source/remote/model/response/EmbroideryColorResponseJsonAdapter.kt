/*
 * Converts EmbroideryColorResponse to and from JSON with Moshi, using one string adapter for all
 * three fields. fromJson marks each key it reads by clearing a bit in a mask. When any key was
 * absent, it builds the object through the cached Kotlin defaults constructor. toJson writes code,
 * colorName and hexCode in that order.
 */
package com.telvonia.v2.embroidery.data.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmbroideryColorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EmbroideryColorResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "colorName", "hexCode")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    @Volatile private var ref: Constructor<EmbroideryColorResponse>? = null

    override fun fromJson(reader: JsonReader): EmbroideryColorResponse {
        var code: String? = null
        var colorName: String? = null
        var hexCode: String? = null
        // Bit 0 is code, bit 1 is colorName and bit 2 is hexCode, and a bit is cleared once its
        // key is read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { code = stringAdapter.fromJson(reader); mask = mask and -2 }
                1 -> { colorName = stringAdapter.fromJson(reader); mask = mask and -3 }
                2 -> { hexCode = stringAdapter.fromJson(reader); mask = mask and -5 }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 has bits 0 to 2 clear, which means all three keys were read. With only
        // hexCode present, mask is 0xFFFFFFFB, and code and colorName fall back to null.
        if (mask == 0xFFFFFFF8.toInt()) {
            return EmbroideryColorResponse(code, colorName, hexCode)
        }
        // Missing fields: use the synthetic defaults constructor with the bit mask.
        val constructor = ref ?: EmbroideryColorResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { ref = it }
        // The mask and a null marker fill the two extra parameters that the defaults constructor
        // declares.
        return constructor.newInstance(code, colorName, hexCode, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: EmbroideryColorResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code"); stringAdapter.toJson(writer, value.code)
        writer.name("colorName"); stringAdapter.toJson(writer, value.colorName)
        writer.name("hexCode"); stringAdapter.toJson(writer, value.hexCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EmbroideryColorResponse)"
}
