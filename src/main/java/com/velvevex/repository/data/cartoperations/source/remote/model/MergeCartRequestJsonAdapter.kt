/*
 * Reads and writes MergeCartRequest as a JSON object with the keys storeId, oldGuid and newGuid,
 * using one shared nullable String adapter for all three. fromJson records which keys appeared in
 * a bit mask. If all three appeared, it builds the object with the normal constructor; otherwise
 * it uses Kotlin's synthetic defaults constructor, found by reflection and cached. toJson writes
 * the three keys in a fixed order and throws on a null value.
 */
package com.velvevex.repository.data.cartoperations.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "UNCHECKED_CAST")
class MergeCartRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MergeCartRequest>() {
    /**
     * The order of these keys fixes the indices that selectName returns: 0 is storeId, 1 is
     * oldGuid and 2 is newGuid.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "oldGuid", "newGuid")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "storeId")

    override fun toString(): String = "GeneratedJsonAdapter(MergeCartRequest)"

    @Volatile
    private var cachedConstructor: Constructor<MergeCartRequest>? = null

    override fun fromJson(reader: JsonReader): MergeCartRequest {
        var storeId: String? = null
        var kioskGuid: String? = null
        var currentCartGuid: String? = null
        // All bits start set, and each key read clears its own bit, so a bit still set means the
        // property should take its default. A key with an explicit JSON null still clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    storeId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    kioskGuid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    currentCartGuid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Keys not in options are discarded together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are all cleared. If only storeId arrived, mask0 is
        // 0xfffffffe, so the else branch passes that mask and the defaults fill kioskGuid and
        // currentCartGuid.
        return if (mask0 == 0xfffffff8.toInt()) {
            MergeCartRequest(
                storeId = storeId,
                kioskGuid = kioskGuid,
                currentCartGuid = currentCartGuid
            )
        } else {
            // The reflective lookup runs until a constructor has been cached. Concurrent first
            // calls may each do the lookup.
            val localConstructor = cachedConstructor ?:
            MergeCartRequest::class.java.getDeclaredConstructor(String::class.java,
               String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).apply { cachedConstructor = this }
            localConstructor.newInstance(
                storeId,
                kioskGuid,
                currentCartGuid,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MergeCartRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("oldGuid")
        stringAdapter.toJson(writer, value_.kioskGuid)
        writer.name("newGuid")
        stringAdapter.toJson(writer, value_.currentCartGuid)
        writer.endObject()
    }
}
