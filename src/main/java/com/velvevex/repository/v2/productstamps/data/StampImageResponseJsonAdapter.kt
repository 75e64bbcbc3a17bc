/*
 * Converts StampImageResponse to and from JSON objects keyed imageUrl and deeplink. fromJson reads
 * keys in any order, skips unknown ones and clears one bitmask bit for each field it reads. If
 * both bits are cleared it calls the constructor directly. Otherwise a defaults constructor, found
 * by reflection and cached after the first lookup, fills in the missing fields. toJson writes both
 * keys with one nullable string adapter.
 */
package com.velvevex.repository.v2.productstamps.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class StampImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StampImageResponse>() {
    /**
     * selectName returns 0 for imageUrl, 1 for deeplink and -1 for any other key, matching the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "deeplink")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "imageUrl")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others. Concurrent first
     * calls may each do the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<StampImageResponse>? = null

    public override fun fromJson(reader: JsonReader): StampImageResponse {
        var imageUrl: String? = null
        var deeplink: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // imageUrl
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    // deeplink
                    deeplink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, if only deeplink is present, bit 1 is cleared and the mask is 0xfffffffd,
        // so imageUrl takes its default through the reflective path.
        return if (mask0 == 0xfffffffc.toInt()) {
            StampImageResponse(
                imageUrl = imageUrl,
                deeplink = deeplink,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<StampImageResponse> = this.constructorCache ?: StampImageResponse::class.java.getDeclaredConstructor(*arrayOf<Class<*>?>(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            ).also { constructorCache = it }
            // Arguments follow the looked-up signature: the fields, then the mask that says which
            // defaults to apply, then null for the marker parameter.
            localConstructor.newInstance(
                imageUrl,
                deeplink,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: StampImageResponse?) {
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

    /**
     * Capacity 40 is the exact length of the returned text.
     */
    public override fun toString(): String = buildString(40) {
    		append("GeneratedJsonAdapter(").append("StampImageResponse").append(')')
    	}
}
