/*
 * Converts EmbroideryAreaResponse to and from JSON with Moshi. fromJson reads keys in any order
 * and maps each to an index through options. It records every field it saw as a cleared bit in a
 * mask, and that mask then picks between the plain constructor and the Kotlin defaults
 * constructor. toJson writes all five keys in one fixed order, with the string adapter serving
 * four fields and the int adapter serving maxCharCount.
 */
package com.telvonia.v2.embroidery.data.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmbroideryAreaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EmbroideryAreaResponse>() {

    /**
     * The order of keys here fixes the indexes selectName returns, 0 for code up to 4 for
     * position, and the when branches in fromJson depend on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "description", "image", "maxCharCount", "position")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "maxCharCount")

    /**
     * Holds the defaults constructor once it has been looked up by reflection for the first
     * partial object, so later calls reuse it.
     */
    @Volatile private var ref: Constructor<EmbroideryAreaResponse>? = null

    override fun fromJson(reader: JsonReader): EmbroideryAreaResponse {
        var code: String? = null
        var description: String? = null
        var image: String? = null
        var maxCharCount: Int? = null
        var position: String? = null
        // All bits start set, and reading a field clears its own bit, bit 0 for code up to bit 4
        // for position. A field is counted as seen even when its JSON value is null, and a
        // repeated key overwrites the earlier value.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { code = stringAdapter.fromJson(reader); mask = mask and -2 }
                1 -> { description = stringAdapter.fromJson(reader); mask = mask and -3 }
                2 -> { image = stringAdapter.fromJson(reader); mask = mask and -5 }
                3 -> { maxCharCount = intAdapter.fromJson(reader); mask = mask and -9 }
                4 -> { position = stringAdapter.fromJson(reader); mask = mask and -17 }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 means bits 0 to 4 are all clear, so every key was present. For example, an
        // object with only code and position gives 0xFFFFFFEE, which leaves bits 1 to 3 set.
        if (mask == 0xFFFFFFE0.toInt()) {
            return EmbroideryAreaResponse(code, description, image, maxCharCount, position)
        }
        // Missing fields: use the synthetic defaults constructor with the bit mask.
        val constructor = ref ?: EmbroideryAreaResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { ref = it }
        // Set bits tell the constructor which parameters to replace with their declared defaults,
        // so the values passed for those slots are not used.
        return constructor.newInstance(code, description, image, maxCharCount, position, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: EmbroideryAreaResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code"); stringAdapter.toJson(writer, value.code)
        writer.name("description"); stringAdapter.toJson(writer, value.description)
        writer.name("image"); stringAdapter.toJson(writer, value.image)
        writer.name("maxCharCount"); intAdapter.toJson(writer, value.maxCharCount)
        writer.name("position"); stringAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EmbroideryAreaResponse)"
}
