/*
 * Converts between a JSON object and SocialLoginPlatformConfigResponse, matching its three keys by
 * their position in a name list. fromJson starts every field as null, fills in each field whose
 * key appears, and skips any other key. It always calls the primary constructor, because every
 * parameter is nullable and none has a default to preserve. toJson writes the three keys in
 * declaration order.
 */
package com.velvevex.repository.data.authentication.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SocialLoginPlatformConfigResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SocialLoginPlatformConfigResponse>() {
    /**
     * selectName maps a key to its index here: 0, 1 or 2, or -1 for an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isIOSEnabled", "isAndroidEnabled", "platformName")

    /**
     * This one adapter reads and writes both isIOSEnabled and isAndroidEnabled.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "isIOSEnabled")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "platformName")

    override fun toString(): String = "GeneratedJsonAdapter(SocialLoginPlatformConfigResponse)"

    override fun fromJson(reader: JsonReader): SocialLoginPlatformConfigResponse {
        var result: SocialLoginPlatformConfigResponse? = null
        // null default values for all parameters
        var isIOSEnabled: Boolean? = null
        var isAndroidEnabled: Boolean? = null
        var platformName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // isIOSEnabled
                    isIOSEnabled = nullableBooleanAdapter.fromJson(reader)
                }
                1 -> {
                    // isAndroidEnabled
                    isAndroidEnabled = nullableBooleanAdapter.fromJson(reader)
                }
                2 -> {
                    // platformName
                    platformName = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName followed by skipValue discards an unknown key together with its
                    // whole value, including nested arrays or objects, so the reader stays aligned
                    // on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys stay null, so an empty object {} yields all three properties as null.
        result = SocialLoginPlatformConfigResponse(
            isIOSEnabled = isIOSEnabled,
            isAndroidEnabled = isAndroidEnabled,
            platformName = platformName
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: SocialLoginPlatformConfigResponse?) {
        // A null value is rejected. Wrap the adapter with nullSafe() to write JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("isIOSEnabled")
        nullableBooleanAdapter.toJson(writer, value.isIOSEnabled)

        writer.name("isAndroidEnabled")
        nullableBooleanAdapter.toJson(writer, value.isAndroidEnabled)

        writer.name("platformName")
        nullableStringAdapter.toJson(writer, value.platformName)

        writer.endObject()
    }
}
