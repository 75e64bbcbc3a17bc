/*
 * Converts WawlabsProductDetailDataRequest to and from a JSON object with six snake_case keys
 * using Moshi. fromJson reads known keys into local variables, skips unknown keys, and records in
 * mask0 whether deviceOs and url were read. When both were read, it calls the constructor
 * directly. Otherwise it reflectively calls the Kotlin defaults constructor, cached in
 * cachedConstructor, so that deviceOs becomes "android" and url becomes null. Missing ga,
 * product_id, uid or waw_keyword fail only after the whole object is read. toJson writes all six
 * keys.
 */
package com.velvevex.repository.data.marketing.wawlabs.source.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WawlabsProductDetailDataRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WawlabsProductDetailDataRequest>() {

    /**
     * The position of each key is the index selectName returns and the when branches match on, so
     * changing this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_os",
        "ga",
        "product_id",
        "uid",
        "url",
        "waw_keyword")

    /**
     * Used for the five non-null strings. Its null result on a JSON null is turned into an error
     * by the elvis throws in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "deviceOs")

    /**
     * Lets url accept a JSON null without an error.
     */
    private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "url")

    /**
     * Volatile so that other threads see a cached constructor; concurrent first calls may each
     * look it up.
     */
    @Volatile
    private var cachedConstructor: Constructor<WawlabsProductDetailDataRequest>? = null

    override fun fromJson(reader: JsonReader): WawlabsProductDetailDataRequest {
        var deviceOs: String? = null
        var ga: String? = null
        var productId: String? = null
        var uid: String? = null
        var url: String? = null
        var wawKeyword: String? = null
        // All bits start set. Only bit 0 (deviceOs) and bit 4 (url) are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deviceOs = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("deviceOs", "device_os", reader)
                    // Clears bit 0; if device_os appears twice, the last value wins.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> ga = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ga", "ga",
                    reader)
                2 -> productId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("productId", "product_id", reader)
                // uid has no mask bit because it has no default. Its absence is detected only
                // after the loop, by missingProperty.
                3 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid",
                    reader)
                4 -> {
                    url = urlAdapter.fromJson(reader)
                    // Cleared even for an explicit null, so "url":null keeps url null rather than
                    // defaulting it.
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
        // 0xffffffee is -1 with bits 0 and 4 cleared. Example:
        // {"ga":"g","product_id":"p","uid":"u","waw_keyword":"k"} leaves mask0 at -1, so the
        // reflective branch runs and the result has deviceOs "android" and url null.
        if (mask0 == 0xffffffee.toInt()) {
            // All parameters with reflection default values are present.
            return WawlabsProductDetailDataRequest(
                deviceOs = deviceOs as String,
                ga = ga ?: throw Util.missingProperty("ga", "ga", reader),
                productId = productId ?: throw Util.missingProperty("productId", "product_id",
                    reader),
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                url = url,
                wawKeyword = wawKeyword ?: throw Util.missingProperty("wawKeyword", "waw_keyword",
                    reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WawlabsProductDetailDataRequest> =
                this.cachedConstructor ?: WawlabsProductDetailDataRequest::class.java.getDeclaredConstructor(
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

            // The six values are passed in declaration order, then mask0 marking the parameters to
            // default, then null for the marker parameter. A missing required key throws while
            // these arguments are evaluated, before any instance exists.
            val localInstance = localConstructor.newInstance(deviceOs,
                ga ?: throw Util.missingProperty("ga", "ga", reader),
                productId ?: throw Util.missingProperty("productId", "product_id", reader),
                uid ?: throw Util.missingProperty("uid", "uid", reader),
                url,
                wawKeyword
                ?: throw Util.missingProperty("wawKeyword", "waw_keyword", reader),
                mask0,
                null)
            return localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value: WawlabsProductDetailDataRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, with url written through urlAdapter because it
        // may be null.
        writer.beginObject()
        writer.name("device_os")
        stringAdapter.toJson(writer, value.deviceOs)
        writer.name("ga")
        stringAdapter.toJson(writer, value.ga)
        writer.name("product_id")
        stringAdapter.toJson(writer, value.productId)
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.name("waw_keyword")
        stringAdapter.toJson(writer, value.wawKeyword)
        writer.endObject()
    }

    /**
     * 53 = 21 for "GeneratedJsonAdapter(" + 31 for "WawlabsProductDetailDataRequest" + 1 for ")".
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("WawlabsProductDetailDataRequest").append(')')
    }
}
