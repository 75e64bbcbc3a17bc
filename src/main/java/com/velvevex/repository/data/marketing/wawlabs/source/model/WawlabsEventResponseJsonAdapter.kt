/*
 * Reads and writes WawlabsEventResponse as a JSON object with one optional status key using Moshi.
 * fromJson records in mask0 whether status appeared. If it did, fromJson calls the constructor
 * directly; otherwise it calls the Kotlin defaults constructor reflectively, caching that
 * constructor in cachedConstructor. toJson always writes the status key.
 */
package com.velvevex.repository.data.marketing.wawlabs.source.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WawlabsEventResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WawlabsEventResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "status")

    @Volatile
    private var cachedConstructor: Constructor<WawlabsEventResponse>? = null

    override fun fromJson(reader: JsonReader): WawlabsEventResponse {
        var status: String? = null
        // 0.inv() is -1, with every bit set; bit 0 stands for status.
        var mask0 = 0.inv()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so {"status":null} takes the
                    // direct path with status set to null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} leaves mask0 at -1, which is not 0xfffffffe, so the reflective branch runs
        // and status gets its declared default of null.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with reflection default values are present.
            return WawlabsEventResponse(
                status = status
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WawlabsEventResponse> =
                this.cachedConstructor ?: WawlabsEventResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                this.cachedConstructor = it
            }

            // The set bit 0 in mask0 tells the constructor to default status; the trailing null
            // fills the marker parameter.
            val localInstance = localConstructor.newInstance(status,
                mask0,
                null)
            return localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value: WawlabsEventResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * 42 = 21 for "GeneratedJsonAdapter(" + 20 for "WawlabsEventResponse" + 1 for ")".
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("WawlabsEventResponse").append(')')
    }
}
