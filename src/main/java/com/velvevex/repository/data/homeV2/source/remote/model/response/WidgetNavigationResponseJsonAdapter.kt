/*
 * Converts WidgetNavigationResponse to and from a JSON object with four string keys, all passed
 * through one shared String delegate. Reading fills locals and a bitmask that records whether
 * urlLink appeared. If it did, the primary constructor is called directly. If not, the Kotlin
 * default-argument constructor is looked up once by reflection, cached, and called so that urlLink
 * takes its declared default.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidgetNavigationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetNavigationResponse>() {

    /**
     * Volatile so that a constructor cached by one thread is visible to others. Two concurrent
     * first reads may both look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<WidgetNavigationResponse>? = null

    private val options = JsonReader.Options.of(
        "deepLink",
        "landingTitle",
        "title",
        "urlLink"
    )
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "deepLink"
    )

    override fun toJson(writer: JsonWriter, value: WidgetNavigationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deepLink")
        stringAdapter.toJson(writer, value.deepLink)
        writer.name("landingTitle")
        stringAdapter.toJson(writer, value.landingTitle)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("urlLink")
        stringAdapter.toJson(writer, value.urlLink)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): WidgetNavigationResponse {
        var deepLinkNullable: String? = null
        var landingTitleNullable: String? = null
        var titleNullable: String? = null
        var urlLinkNullable: String? = null
        // Bit 3 cleared once "urlLink" was read; otherwise its default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deepLinkNullable = stringAdapter
                    .fromJson(reader)
                1 -> landingTitleNullable = stringAdapter
                    .fromJson(reader)
                2 -> titleNullable = stringAdapter
                    .fromJson(reader)
                3 -> {
                    urlLinkNullable = stringAdapter
                        .fromJson(reader)
                    // Worked number: -1 with bit 3 (value 8) cleared is -1 - 8 = -9. An explicit
                    // JSON null here still counts as present, because the mask is set whatever was
                    // read.
                    mask0 = -9
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only -1 and -9 can occur here, so this tests whether urlLink was present and skips
        // reflection in that case.
        if (mask0 == -9) {
            return WidgetNavigationResponse(
                deepLink = deepLinkNullable,
                landingTitle = landingTitleNullable,
                title = titleNullable,
                urlLink = urlLinkNullable
            )
        }
        // The parameter types mirror the default-argument constructor: the four strings, an Int
        // bitmask and a trailing marker type.
        val localConstructor = this.constructorRef
            ?: WidgetNavigationResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // A null marker and mask -1 make the constructor apply urlLink's default of null.
        return localConstructor.newInstance(
            deepLinkNullable,
            landingTitleNullable,
            titleNullable,
            urlLinkNullable,
            mask0,
            null
        )
    }

    /**
     * Capacity 46 is the exact length: a 21-character prefix, the 24-character type name and a
     * closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("WidgetNavigationResponse").append(')')
    }
}
