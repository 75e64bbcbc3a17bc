/*
 * Converts FacetResponse to and from JSON objects keyed name and value. fromJson reads keys in any
 * order, skips unknown ones and records in a bitmask which fields appeared. It then calls the
 * constructor directly or, when a field is missing, calls a defaults constructor found by
 * reflection and cached. toJson writes both keys through one shared nullable string adapter.
 */
package com.velvevex.repository.v2.productfacets.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class FacetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FacetResponse>() {
    /**
     * This order sets the index selectName returns: 0 for name, 1 for value and -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorCache: Constructor<FacetResponse>? = null

    public override fun fromJson(reader: JsonReader): FacetResponse {
        var name: String? = null
        var value: String? = null
        // A set bit marks a field not yet read, so that field still needs its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // name
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    // value
                    value = nullableStringAdapter.fromJson(reader)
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
        // With both keys present, mask0 is -1 with bits 0 and 1 cleared, which equals 0xfffffffc.
        // For example, if only name is present the mask is 0xfffffffe, so the reflective path runs
        // and value takes its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            FacetResponse(
                name = name,
                value = value,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<FacetResponse> = this.constructorCache ?: FacetResponse::class.java.getDeclaredConstructor(*arrayOf<Class<*>?>(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            ).also { constructorCache = it }
            localConstructor.newInstance(
                name,
                value,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: FacetResponse?) {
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

    /**
     * Capacity 35 is the exact length of the returned text.
     */
    public override fun toString(): String = buildString(35) {
    		append("GeneratedJsonAdapter(").append("FacetResponse").append(')')
    	}
}
