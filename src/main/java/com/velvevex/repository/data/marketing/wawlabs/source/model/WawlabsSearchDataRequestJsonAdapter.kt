/*
 * Converts WawlabsSearchDataRequest to and from JSON with Moshi. fromJson reads keys in any order
 * into nullable locals and uses a bit mask to track which properties with defaults (device_os,
 * url) were present. It then builds the object through the plain constructor, or through a
 * reflected defaults constructor that fills in the absent ones. The required keys enter_search, ga
 * and uid throw when missing or null. toJson writes all five keys in a fixed order.
 */
package com.velvevex.repository.data.marketing.wawlabs.source.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class WawlabsSearchDataRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<WawlabsSearchDataRequest>() {
    public override fun toString(): String =
        "GeneratedJsonAdapter(WawlabsSearchDataRequest)"

    /**
     * Defaults constructor found by reflection on first need and reused afterwards; it is volatile
     * so other threads see the cached value, and a race only repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<WawlabsSearchDataRequest>? = null

    /**
     * selectName returns a key's position in this list, which is also the property's constructor
     * parameter index and its bit in the mask.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("device_os", "enter_search", "ga", "uid", "url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceOs")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): WawlabsSearchDataRequest {
        var deviceOs: String? = null
        var enterSearch: String? = null
        var ga: String? = null
        var uid: String? = null
        var url: String? = null
        // All bits start set, and bit i is cleared when parameter i is read; only bits 0
        // (deviceOs) and 4 (url) are ever cleared, since only those parameters have defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for device_os throws here instead of falling back to
                    // "android".
                    deviceOs = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deviceOs", "device_os", reader
                    )
                    mask = mask and 0x00000001.inv()
                }

                1 -> enterSearch = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "enterSearch", "enter_search", reader
                )
                2 -> ga = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ga", "ga", reader
                )
                3 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "uid", "uid", reader
                )
                4 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // 0x10 is bit 4, matching url's parameter index; a JSON null still counts as
                    // present and yields null.
                    mask = mask and (0x00000010.inv())
                }

                else -> Unit
            }
        }
        reader.endObject()
        // -18 is -1 with bits 0 and 4 cleared, meaning both keys with defaults were present, so
        // deviceOs is non-null and the direct constructor can be used.
        if (mask == -18) {
            return WawlabsSearchDataRequest(
                deviceOs = deviceOs as String,
                enterSearch = enterSearch ?: throw Util.missingProperty(
                    "enterSearch", "enter_search", reader
                ),
                ga = ga ?: throw Util.missingProperty("ga", "ga", reader),
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                url = url
            )
        } else {
            // Use the synthetic defaults constructor so absent fields get their default values
            val localConstructor = this.cachedConstructor
                ?: WawlabsSearchDataRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.cachedConstructor = it }
            // For input with only enter_search, ga and uid, mask stays -1, so this branch runs,
            // and the constructor sees bits 0 and 4 set and substitutes "android" and null.
            // Required keys are checked only after the constructor lookup.
            enterSearch ?: throw Util.missingProperty("enterSearch", "enter_search", reader)
            ga ?: throw Util.missingProperty("ga", "ga", reader)
            uid ?: throw Util.missingProperty("uid", "uid", reader)
            return localConstructor.newInstance(deviceOs, enterSearch, ga, uid, url, mask, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: WawlabsSearchDataRequest?) {
        // Null is rejected; callers needing JSON null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_os")
        stringAdapter.toJson(writer, value_.deviceOs)
        writer.name("enter_search")
        stringAdapter.toJson(writer, value_.enterSearch)
        writer.name("ga")
        stringAdapter.toJson(writer, value_.ga)
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
