/*
 * Turns a JSON object into a ListingMetaCategoryResponse and back. fromJson walks the keys once
 * and matches each against options. It reads known values with one shared String adapter and
 * clears one mask bit per key seen. If every key was seen it calls the primary constructor;
 * otherwise it calls Kotlin's default-argument constructor through a cached reflective lookup and
 * passes the mask, so missing fields take their defaults.
 */
package com.velvevex.repository.data.plp.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListingMetaCategoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ListingMetaCategoryResponse>() {
    /**
     * selectName returns a key's index in this list, so this order fixes both the when branch and
     * the mask bit each key uses.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "customUrl",
        "metaDescription",
        "metaTitle",
        "name",
        "url",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code",
    )

    @Volatile
    private var constructorRef: Constructor<ListingMetaCategoryResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ListingMetaCategoryResponse)"

    override fun fromJson(reader: JsonReader): ListingMetaCategoryResponse {
        var code: String? = null
        var customUrl: String? = null
        var metaDescription: String? = null
        var metaTitle: String? = null
        var name: String? = null
        var url: String? = null
        reader.beginObject()
        // Starts with every bit set; reading key i clears bit i, so a bit still set later means
        // that property was absent.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code = stringAdapter.fromJson(reader)
                    // Clears bit 0 (0x1); a key that is present with a JSON null still clears its
                    // bit.
                    mask0 = mask0 and (0xfffffffe).toInt()
                }

                1 -> {
                    customUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffd).toInt()
                }

                2 -> {
                    metaDescription = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffb).toInt()
                }

                3 -> {
                    metaTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffff7).toInt()
                }

                4 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffef).toInt()
                }

                5 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffdf).toInt()
                }
            }
        }
        reader.endObject()
        // -1 with the six low bits cleared gives 0xffffffc0, which means every key appeared. For
        // example, a body with only code and name leaves 0xffffffee, so this test fails.
        if (mask0 == (0xffffffc0).toInt()) {
            return ListingMetaCategoryResponse(
                code = code,
                customUrl = customUrl,
                metaDescription = metaDescription,
                metaTitle = metaTitle,
                name = name,
                url = url,
            )
        } else {
            // The synthetic constructor takes the six values, then the mask as a primitive int,
            // then a marker parameter; the lookup runs only while the cache is empty.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                ?: ListingMetaCategoryResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Set mask bits tell the constructor to use defaults: with 0xffffffee, customUrl,
            // metaDescription, metaTitle and url get null. The last null fills the marker slot.
            return localConstructor.newInstance(
                code,
                customUrl,
                metaDescription,
                metaTitle,
                name,
                url,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ListingMetaCategoryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six keys are written in this fixed order, whatever their values.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)

        writer.name("customUrl")
        stringAdapter.toJson(writer, value.customUrl)

        writer.name("metaDescription")
        stringAdapter.toJson(writer, value.metaDescription)

        writer.name("metaTitle")
        stringAdapter.toJson(writer, value.metaTitle)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("url")
        stringAdapter.toJson(writer, value.url)

        writer.endObject()
    }
}
