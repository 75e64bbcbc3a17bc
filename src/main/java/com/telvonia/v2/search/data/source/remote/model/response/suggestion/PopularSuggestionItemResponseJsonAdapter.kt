/*
 * Converts PopularSuggestionItemResponse to and from JSON objects with four optional string keys.
 * fromJson walks the object once. It matches each key against options, stores the value and clears
 * that key's bit in a mask, and skips unknown keys. After the object closes, the mask chooses
 * between the plain constructor and a cached reflective one that fills in defaults for keys never
 * seen. toJson writes the four properties back in a fixed order, and one string adapter serves
 * every field in both directions.
 */
package com.telvonia.v2.search.data.source.remote.model.response.suggestion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PopularSuggestionItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PopularSuggestionItemResponse>() {
    /**
     * Each index in this list is the case value selectName returns below, so reordering it means
     * renumbering the when branches and the mask bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "imageUrl", "url", "deepLink")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * This is looked up once and then reused. Two threads can race to fill it, but both find the
     * same constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<PopularSuggestionItemResponse>? = null

    override fun fromJson(reader: JsonReader): PopularSuggestionItemResponse {
        reader.beginObject()
        var name: String? = null
        var imageUrl: String? = null
        var url: String? = null
        var deepLink: String? = null
        // All bits start set, and bit i is cleared once key i appears, even when its value is a
        // JSON null.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unmatched key is consumed together with its whole value, nested or not,
                    // so the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    imageUrl = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    url = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    deepLink = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }
            }
        }
        reader.endObject()
        // For example, when only name is present the mask is 0xfffffffe, so this test fails and
        // the reflective path defaults imageUrl, url and deepLink.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PopularSuggestionItemResponse(
                name = name,
                imageUrl = imageUrl,
                url = url,
                deepLink = deepLink,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PopularSuggestionItemResponse> = this.cachedConstructor
                    ?: PopularSuggestionItemResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.cachedConstructor = it }
            // Kotlin's defaults constructor takes the mask plus a trailing null marker, and each
            // set bit makes it use the declared default instead of the passed value.
            return localConstructor.newInstance(
                name,
                imageUrl,
                url,
                deepLink,
                mask,
                null)
        }
    }

    /**
     * Null input throws instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PopularSuggestionItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("imageUrl")
        this.stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("url")
        this.stringAdapter.toJson(writer, value_.url)
        writer.name("deepLink")
        this.stringAdapter.toJson(writer, value_.deepLink)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("PopularSuggestionItemResponse")
            append(')')
        }
}
