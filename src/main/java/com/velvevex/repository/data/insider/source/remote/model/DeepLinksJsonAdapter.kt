/*
 * Converts DeepLinks to and from a JSON object with a single "deeplink" key using Moshi. fromJson
 * reads the keys and records which ones it saw in a bitmask. It then builds the object either
 * directly or through the Kotlin defaults constructor. toJson always writes the key.
 */
package com.velvevex.repository.data.insider.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeepLinksJsonAdapter(moshi: Moshi) : JsonAdapter<DeepLinks>() {
    /**
     * Index 0 selects the "deeplink" branch in fromJson, and any other key selects -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deeplink")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deeplink")

    /**
     * This is looked up by reflection the first time it is needed. Two threads racing may both
     * look it up, and either result is stored.
     */
    @Volatile
    private var constructorCache: Constructor<DeepLinks>? = null

    override fun fromJson(reader: JsonReader): DeepLinks {
        var deeplink: String? = null
        // Every bit starts set. Reading "deeplink" clears bit 0, so a bit that is still set marks
        // a missing parameter.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deeplink = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: if the key is present, -1 and 0xfffffffe gives 0xfffffffe, so the direct call
        // is taken. If the key is missing, the mask stays -1.
        return if (mask == 0xfffffffe.toInt()) {
            // All parameters present - invoke the constructor directly.
            DeepLinks(
                deeplink = deeplink,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DeepLinks> = this.constructorCache ?: DeepLinks::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorCache = it }
            localConstructor.newInstance(deeplink, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DeepLinks?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deeplink")
        stringAdapter.toJson(writer, value.deeplink)
        writer.endObject()
    }

    /**
     * Capacity 31 is the exact length of the 21-character prefix, the 9-character name and the
     * closing bracket.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("DeepLinks").append(')')
    }
}
