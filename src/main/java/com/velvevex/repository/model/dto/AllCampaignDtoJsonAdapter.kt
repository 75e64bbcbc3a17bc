/*
 * Converts JSON objects to AllCampaignDto and back, reading the storeId and campaignKey strings
 * through one shared String adapter. fromJson walks the object once, keeps each known field and
 * skips unknown names. It also tracks in a bit mask whether campaignKey arrived. If it did, the
 * public constructor runs; otherwise a reflective defaults constructor, looked up once and cached,
 * fills in the missing value. toJson writes both fields in a fixed order and rejects a null value.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AllCampaignDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AllCampaignDto>() {

    /**
     * Cached defaults constructor; volatile so a lookup stored by one thread is seen by others,
     * and a race between threads only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AllCampaignDto>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "campaignKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "storeId")

    override fun toString(): String = "GeneratedJsonAdapter(AllCampaignDto)"

    override fun fromJson(reader: JsonReader): AllCampaignDto {
        var storeId: String? = null
        var campaignKey: String? = null
        // Bit mask of defaulted parameters: all ones at the start, with bit 1 cleared once
        // campaignKey is read, so a set bit tells the defaults constructor to use that parameter's
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    storeId = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here, while an absent storeId fails later as a
                    // missing property.
                    if (storeId == null) {
                        throw Util.unexpectedNull("storeId", "storeId", reader)
                    }
                }
                1 -> {
                    campaignKey = stringAdapter.fromJson(reader)
                    if (campaignKey == null) {
                        throw Util.unexpectedNull("campaignKey", "campaignKey", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // For {"storeId":"a","campaignKey":"b"}, mask0 becomes 0xfffffffd and this branch runs;
        // the bit is cleared only after a non-null read, so campaignKey!! cannot fail.
        return if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (storeId == null) {
                throw Util.missingProperty("storeId", "storeId", reader)
            }
            AllCampaignDto(
                storeId,
                campaignKey!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    AllCampaignDto::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            if (storeId == null) {
                throw Util.missingProperty("storeId", "storeId", reader)
            }
            localConstructor.newInstance(
                storeId,
                campaignKey,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AllCampaignDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("campaignKey")
        stringAdapter.toJson(writer, value_.campaignKey)
        writer.endObject()
    }
}
