/*
 * Reads and writes WidgetBannerContentResponse, whose contentId and name have Kotlin default
 * values. fromJson records in a bit mask which of those two keys were read. When both were read it
 * calls the normal constructor; otherwise it uses reflection to call Kotlin's synthetic
 * default-arguments constructor, so the missing ones get their defaults. That constructor is
 * looked up once and then cached. title, imageUrl and navigation stay null when absent or null.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidgetBannerContentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetBannerContentResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "imageUrl", "navigation", "contentId", "name")

    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val navigationAdapter: JsonAdapter<WidgetNavigationResponse?> = moshi.adapter(WidgetNavigationResponse::class.java,
        emptySet(), "navigation")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "contentId")

    /**
     * Volatile so that a constructor cached by one thread is seen by others. Two threads may both
     * look it up, which only repeats the same lookup.
     */
    @Volatile
    private var constructorCache: Constructor<WidgetBannerContentResponse>? = null

    override fun fromJson(reader: JsonReader): WidgetBannerContentResponse {
        var title: String? = null
        var imageUrl: String? = null
        var navigation: WidgetNavigationResponse? = null
        var contentId: String? = null
        var name: String? = null
        // -1 sets every bit. A set bit 3 or bit 4 means contentId or name was not read and should
        // take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader)
                1 -> imageUrl = titleAdapter.fromJson(reader)
                2 -> navigation = navigationAdapter.fromJson(reader)
                3 -> {
                    contentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentId",
                        "contentId", reader)

                    // Clears bit 3, value 8, to mark contentId as supplied. A JSON null throws
                    // above before this line runs, so a null never turns into the default.
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)

                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE7 is -1 with bits 3 and 4 cleared, meaning both keys were read and the !! casts
        // cannot fail. Example: reading only contentId gives 0xFFFFFFF7, which takes the else
        // branch, and name gets its default.
        if (mask0 == 0xFFFFFFE7.toInt()) {
            return WidgetBannerContentResponse(title, imageUrl, navigation, contentId = contentId!!, name
                = name!!)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WidgetBannerContentResponse> = this.constructorCache
                ?: WidgetBannerContentResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, WidgetNavigationResponse::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorCache = it }
            // The trailing mask tells the synthetic constructor which parameters to replace with
            // defaults, and null fills its marker parameter.
            return localConstructor.newInstance(title, imageUrl, navigation, contentId, name, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: WidgetBannerContentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("imageUrl")
        titleAdapter.toJson(writer, value.imageUrl)
        writer.name("navigation")
        navigationAdapter.toJson(writer, value.navigation)
        writer.name("contentId")
        stringAdapter.toJson(writer, value.contentId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WidgetBannerContentResponse)"
}
