/*
 * Converts Media objects to and from JSON with the keys fullImage, type, videoUrl, iconUrl and
 * isSelected. fromJson collects values into locals, requires type, and tracks in a bit mask
 * whether isSelected was supplied. If it was, Media is built with its ordinary constructor.
 * Otherwise the Kotlin defaults constructor is looked up by reflection, cached in constructorRef,
 * and called with the mask, so isSelected falls back to false. toJson writes all five keys in a
 * fixed order.
 */
package com.velvevex.repository.model.entities.product_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class MediaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Media>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fullImage", "type", "videoUrl",
        "iconUrl", "isSelected")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "fullImage")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isSelected")

    @Volatile
    private var constructorRef: Constructor<Media>? = null

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Media").append(')')
    }

    override fun fromJson(reader: JsonReader): Media {
        var fullImage: String? = null
        var type: Int? = null
        var videoUrl: String? = null
        var iconUrl: String? = null
        // Starts at the constructor default so the local always holds a Boolean. On the reflection
        // path, the mask rather than this value decides whether the default is used.
        var isSelected: Boolean = false
        // All bits start set, meaning "use the default". Only isSelected has a default, so only
        // bit 4 (value 16) matters; the other set bits have no effect.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fullImage = nullableStringAdapter.fromJson(reader)
                // A JSON null for type fails here. An absent type fails later, when the object is
                // built.
                1 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                2 -> videoUrl = nullableStringAdapter.fromJson(reader)
                3 -> iconUrl = nullableStringAdapter.fromJson(reader)
                4 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    // Clear bit 4: isSelected was read, so its default is not used.
                    mask0 = mask0 and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffef is -1 with bit 4 cleared. For example, {"type":2,"isSelected":true} takes
        // this direct path, while {"type":2} keeps mask0 at -1 and falls through to reflection.
        if (mask0 == 0xffffffef.toInt()) {
            return Media(
                fullImage = fullImage,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                videoUrl = videoUrl,
                iconUrl = iconUrl,
                isSelected = isSelected
            )
        } else {
            // The parameter list must match the synthetic constructor exactly: the five
            // properties, then the int mask, then the marker.
            val localConstructor = constructorRef
                    ?: Media::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                    constructorRef = it
                }
            // With bit 4 set, the synthetic constructor ignores the passed isSelected and uses
            // false.
            return localConstructor.newInstance(
                fullImage,
                type ?: throw Util.missingProperty("type", "type", reader),
                videoUrl,
                iconUrl,
                isSelected,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Media?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fullImage")
        nullableStringAdapter.toJson(writer, value.fullImage)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value.videoUrl)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value.iconUrl)
        writer.name("isSelected")
        // isSelected is always written, so serialized media carries its selection state.
        booleanAdapter.toJson(writer, value.isSelected)
        writer.endObject()
    }
}
