/*
 * Reads and writes an InsiderNotificationCenterDataResponse as a JSON object with six keys through
 * Moshi. fromJson dispatches each key by its option index to a shared string adapter or to the
 * DeepLinks adapter, and clears one mask bit per key seen. The final mask chooses between a direct
 * constructor call and the reflective defaults constructor. toJson writes all six keys in
 * declaration order and hands deep_links to the nested adapter.
 */
package com.velvevex.repository.data.insider.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InsiderNotificationCenterDataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<InsiderNotificationCenterDataResponse>() {
    /**
     * This order fixes the indices 0 to 5 that the when branches in fromJson match. Reordering it
     * without changing the branches would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "message", "imageUrl", "camp_id", "camp_type",
        "deep_links",
    )
    /**
     * One adapter serves all five string fields. The trailing name only labels the first of them.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val deepLinksAdapter: JsonAdapter<DeepLinks?> = moshi.adapter(DeepLinks::class.java, emptySet(), "deep_links")

    @Volatile
    private var constructorCache: Constructor<InsiderNotificationCenterDataResponse>? = null

    override fun fromJson(reader: JsonReader): InsiderNotificationCenterDataResponse {
        var title: String? = null
        var message: String? = null
        var imageUrl: String? = null
        var camp_id: String? = null
        var camp_type: String? = null
        var deep_links: DeepLinks? = null
        // Bit i is cleared when option i is read. If a key is repeated in the input, the later
        // value overwrites the variable and the same bit is cleared again.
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
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    camp_id = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    camp_type = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    deep_links = deepLinksAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Six cleared bits give 0xffffffc0. Example: if only title and message are present, the
        // mask is 0xfffffffc. Bits 2 to 5 stay set, so the defaults constructor uses null for
        // imageUrl, camp_id, camp_type and deep_links.
        return if (mask == 0xffffffc0.toInt()) {
            // All parameters present - invoke the constructor directly.
            InsiderNotificationCenterDataResponse(
                title = title,
                message = message,
                imageUrl = imageUrl,
                camp_id = camp_id,
                camp_type = camp_type,
                deep_links = deep_links,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<InsiderNotificationCenterDataResponse> = this.constructorCache ?: InsiderNotificationCenterDataResponse::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                DeepLinks::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorCache = it }
            // Arguments follow the declared parameter order, then come the mask and null for the
            // marker slot that the lookup declared.
            localConstructor.newInstance(
                title, message, imageUrl, camp_id, camp_type,
                deep_links, mask, null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InsiderNotificationCenterDataResponse?) {
        if (value == null) {
            // A null top-level value is rejected rather than written, so callers that need null
            // output must wrap this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("camp_id")
        stringAdapter.toJson(writer, value.camp_id)
        writer.name("camp_type")
        stringAdapter.toJson(writer, value.camp_type)
        writer.name("deep_links")
        deepLinksAdapter.toJson(writer, value.deep_links)
        writer.endObject()
    }

    /**
     * Capacity 59 equals the 21-character prefix plus the 37-character class name plus the closing
     * bracket.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("InsiderNotificationCenterDataResponse").append(')')
    }
}
