/*
 * Reads and writes FacetResponse as a JSON object with the keys name and value, using one nullable
 * string adapter from the Moshi instance for both. fromJson walks the object's keys and marks in a
 * bit mask which properties it saw. If both keys were present it calls the plain constructor. If
 * one was missing it uses a defaults constructor found by reflection and cached in constructorRef.
 * toJson writes both keys in a fixed order.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FacetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FacetResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Defaults constructor, looked up on first need and reused afterwards; two threads may both
     * look it up, and the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<FacetResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"FacetResponse"})"

    override fun fromJson(reader: JsonReader): FacetResponse {
        var name: String? = null
        var value: String? = null
        // All bits start set; bit 0 is cleared once name is read and bit 1 once value is read, so
        // a bit still set marks a parameter Kotlin must default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key, which is
            // skipped along with its value; a repeated key overwrites the earlier read.
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both keys seen, -1 with bits 0 and 1 cleared is 0xfffffffc; if value is missing,
        // the mask stays 0xfffffffe and the defaults path runs.
        return if (mask0 == 0xfffffffc.toInt()) {
            FacetResponse(name = name, value = value)
        } else {
            // A defaulted field was missing: use the synthetic constructor that applies defaults by mask
            val localConstructor: Constructor<FacetResponse> = this.constructorRef ?: FacetResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(name, value, mask0, null)
        }
    }

    /**
     * A null instance throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: FacetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
