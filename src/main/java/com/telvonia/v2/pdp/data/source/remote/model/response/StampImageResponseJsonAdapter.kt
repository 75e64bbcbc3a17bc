/*
 * Converts StampImageResponse to and from a JSON object with the keys imageUrl and deeplink, both
 * read and written through a single nullable string adapter. While reading, each recognised key
 * clears its own bit in mask0. The final mask value decides between the direct constructor and the
 * Kotlin defaults constructor. The defaults constructor is fetched by reflection only when a key
 * was absent, then kept in constructorRef for later calls.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StampImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StampImageResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "deeplink")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    /**
     * Holds the reflected defaults constructor once found, so later parses with a missing key skip
     * the reflection lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StampImageResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"StampImageResponse"})"

    override fun fromJson(reader: JsonReader): StampImageResponse {
        var imageUrl: String? = null
        var deeplink: String? = null
        // Bit 0 stands for imageUrl and bit 1 for deeplink; a bit left set after the loop tells
        // the defaults constructor to supply that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 or 1 follows the order given to Options.of; -1 means an unknown key, which
            // is skipped with its value.
            when (reader.selectName(options)) {
                0 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    deeplink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a body holding only imageUrl ends with mask0 = 0xfffffffe, which differs
        // from 0xfffffffc, so deeplink takes its declared default through the reflective
        // constructor.
        return if (mask0 == 0xfffffffc.toInt()) {
            StampImageResponse(imageUrl = imageUrl, deeplink = deeplink)
        } else {
            // A defaulted field was missing: use the synthetic constructor that applies defaults by mask
            val localConstructor: Constructor<StampImageResponse> = this.constructorRef ?: StampImageResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that distinguishes the synthetic
            // constructor's signature.
            localConstructor.newInstance(imageUrl, deeplink, mask0, null)
        }
    }

    /**
     * Both keys are always written, imageUrl first; a null instance is rejected and needs
     * nullSafe() wrapping.
     */
    override fun toJson(writer: JsonWriter, value_: StampImageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("deeplink")
        nullableStringAdapter.toJson(writer, value_.deeplink)
        writer.endObject()
    }
}
