/*
 * Converts BreadCrumbResponse to and from a JSON object with the keys name and deeplink. While
 * reading, a bit mask records which keys appeared. If both keys appear, the plain constructor is
 * called. If either is missing, a constructor found by reflection is used so the missing field
 * gets its declared default, and that constructor is cached in constructorRef. Writing always
 * emits both keys.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BreadCrumbResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BreadCrumbResponse>() {
    /**
     * The order of the keys fixes the indexes that selectName returns: 0 for name and 1 for
     * deeplink.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "deeplink")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "name")
    @Volatile
    private var constructorRef: Constructor<BreadCrumbResponse>? = null

    override fun fromJson(reader: JsonReader): BreadCrumbResponse {
        var name: String? = null
        var deeplink: String? = null

        // All bits start set. Bit 0 is cleared once name is read, and bit 1 once deeplink is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            val index = reader.selectName(options)
            when (index) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    deeplink = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    // An unknown key has both its name and its value skipped, so the next loop
                    // pass starts at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value -4 means both bits are cleared (-1 and ~1 and ~2). For example, if only name
        // is present the mask is -2, so this branch is skipped.
        if (mask == -4) {
            return BreadCrumbResponse(
                name = name,
                deeplink = deeplink
            )
        } else {
            // Missing properties go through the synthetic constructor that applies the defaults
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: BreadCrumbResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each bit still set tells this constructor to apply the default for that parameter.
            // The last argument fills the marker slot.
            return localConstructor.newInstance(
                name,
                deeplink,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BreadCrumbResponse?) {
        // A null value is rejected, so nullable writes need the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value_.deeplink)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BreadCrumbResponse").append(')')
    }
}
