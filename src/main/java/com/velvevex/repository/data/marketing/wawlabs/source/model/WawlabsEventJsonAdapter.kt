/*
 * Reads and writes WawlabsEvent as a JSON object with six snake_case keys using Moshi. fromJson
 * stores each known key in a local variable and skips unknown keys. It also tracks in mask0 which
 * of deviceOs, type and url were read. If all three were read, it calls the constructor directly.
 * Otherwise it calls the Kotlin defaults constructor through reflection, and looks that
 * constructor up only once, keeping it in cachedConstructor. toJson writes every property back in
 * a fixed key order.
 */
package com.velvevex.repository.data.marketing.wawlabs.source.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class WawlabsEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WawlabsEvent>() {

    /**
     * The index of each key here is the value selectName returns, and the when branches in
     * fromJson match on it, so adding or reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_os",
        "ga",
        "product_id",
        "type",
        "url",
        "waw_keyword")

    /**
     * Every non-null string property uses this adapter. A JSON null comes back as null, and the
     * elvis throws in fromJson turn that into an error naming both the property and its JSON key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "deviceOs")

    /**
     * Kept separate from stringAdapter so that url can take a JSON null without throwing.
     */
    private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "url")

    /**
     * Volatile so that a constructor found on one thread is visible to others; when two threads
     * race, each may do the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<WawlabsEvent>? = null

    override fun fromJson(reader: JsonReader): WawlabsEvent {
        var deviceOs: String? = null
        var ga: String? = null
        var productId: String? = null
        var type: String? = null
        var url: String? = null
        var wawKeyword: String? = null
        // Starts with all bits set. Clearing bit 0, 3 or 4 records that deviceOs, type or url was
        // read; no branch clears the bits for ga, productId or wawKeyword.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deviceOs = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("deviceOs", "device_os", reader)
                    // Clears bit 0; a duplicate key simply overwrites the earlier value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> ga = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ga", "ga",
                    reader)
                2 -> productId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("productId", "product_id", reader)
                3 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // An explicit JSON null still clears bit 4, so the result keeps url as null
                    // instead of taking a default.
                    url = urlAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> wawKeyword = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("wawKeyword", "waw_keyword", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe6 is -1 with bits 0, 3 and 4 cleared, so this test passes only when all three
        // tracked keys were read, which is also why the casts of deviceOs and type hold. Example:
        // {"ga":"g","product_id":"p","waw_keyword":"k"} leaves mask0 at -1 and takes the
        // reflective branch.
        if (mask0 == 0xffffffe6.toInt()) {
            // All parameters with reflection default values are present.
            return WawlabsEvent(
                deviceOs = deviceOs as String,
                ga = ga ?: throw Util.missingProperty("ga", "ga", reader),
                productId = productId ?: throw Util.missingProperty("productId", "product_id",
                    reader),
                type = type as String,
                url = url,
                wawKeyword = wawKeyword ?: throw Util.missingProperty("wawKeyword", "waw_keyword",
                    reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WawlabsEvent> =
                this.cachedConstructor ?: WawlabsEvent::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                this.cachedConstructor = it
            }

            // Arguments follow the declaration order. They are followed by mask0, whose set bits
            // tell the constructor which parameters to default, and then by null for the marker
            // slot. A missing required key throws here, after the constructor has already been
            // cached.
            val localInstance = localConstructor.newInstance(deviceOs,
                ga ?: throw Util.missingProperty("ga", "ga", reader),
                productId ?: throw Util.missingProperty("productId", "product_id", reader),
                type,
                url,
                wawKeyword
                ?: throw Util.missingProperty("wawKeyword", "waw_keyword", reader),
                mask0,
                null)
            return localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value: WawlabsEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes keys in the same order as options, with url going through urlAdapter so that a
        // null url reaches the writer as a null value.
        writer.beginObject()
        writer.name("device_os")
        stringAdapter.toJson(writer, value.deviceOs)
        writer.name("ga")
        stringAdapter.toJson(writer, value.ga)
        writer.name("product_id")
        stringAdapter.toJson(writer, value.productId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.name("waw_keyword")
        stringAdapter.toJson(writer, value.wawKeyword)
        writer.endObject()
    }

    /**
     * 34 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 12 for
     * "WawlabsEvent" and 1 for ")".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("WawlabsEvent").append(')')
    }
}
