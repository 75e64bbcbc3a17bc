/*
 * Converts InsiderZalreTroResponse to and from JSON with the keys "data" and "success" through
 * Moshi. Only success has a Kotlin default, so only its key updates the mask in fromJson. The data
 * value is passed straight through and is null when absent.
 */
package com.velvevex.repository.data.insider.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InsiderZalreTroResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<InsiderZalreTroResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "success")
    /**
     * Built from a parameterized List<String> type so that elements are read as strings.
     */
    private val listAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "data")
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    @Volatile
    private var constructorCache: Constructor<InsiderZalreTroResponse>? = null

    override fun fromJson(reader: JsonReader): InsiderZalreTroResponse {
        var data: List<String>? = null
        var success: Boolean? = null
        // Bit 1 belongs to success. Bit 0 for data is never cleared because data has no default.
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
                    // There is no mask update here. A missing data key just leaves null, which the
                    // nullable constructor parameter accepts.
                    data = listAdapter.fromJson(reader)
                }
                1 -> {
                    success = booleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"success":null} clears bit 1, giving 0xfffffffd, and builds the object with
        // success set to null. Omitting the key keeps the mask at -1, so the defaults constructor
        // substitutes false.
        return if (mask == 0xfffffffd.toInt()) {
            // Every parameter with a default is present - invoke the constructor directly.
            InsiderZalreTroResponse(
                data = data,
                success = success,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<InsiderZalreTroResponse> = this.constructorCache ?: InsiderZalreTroResponse::class.java.getDeclaredConstructor(
                List::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorCache = it }
            // Only bit 1 matters here: when it is set, the defaults constructor supplies false for
            // success.
            localConstructor.newInstance(
                data, success, mask, null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InsiderZalreTroResponse?) {
        if (value == null) {
            // Both keys are written every time, and null values are passed to the inner adapters
            // unchanged.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listAdapter.toJson(writer, value.data)
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("InsiderZalreTroResponse").append(')')
    }
}
