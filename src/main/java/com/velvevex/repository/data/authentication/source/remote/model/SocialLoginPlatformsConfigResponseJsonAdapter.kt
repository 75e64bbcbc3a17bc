/*
 * Converts between a JSON object with a single platforms key and
 * SocialLoginPlatformsConfigResponse. It asks Moshi for a List adapter typed with
 * SocialLoginPlatformConfigResponse, so each element is read and written by that element type's
 * adapter. fromJson clears a mask bit when the key appears. If the key appeared, it calls the
 * primary constructor; if not, it calls a cached reflective default-argument constructor, which
 * applies the declared default. toJson writes the single key.
 */
package com.velvevex.repository.data.authentication.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SocialLoginPlatformsConfigResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SocialLoginPlatformsConfigResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("platforms")

    /**
     * Types.newParameterizedType keeps the element type. Requesting a raw List would not tell
     * Moshi to use the SocialLoginPlatformConfigResponse adapter for each element.
     */
    private val nullableListOfSocialLoginPlatformConfigResponseAdapter: JsonAdapter<List<SocialLoginPlatformConfigResponse>?> = moshi.adapter<List<SocialLoginPlatformConfigResponse>?>(Types.newParameterizedType(List::class.java, SocialLoginPlatformConfigResponse::class.java),
        emptySet(), "platforms")

    /**
     * Volatile, so a constructor cached on one thread is seen by others. If two threads race, only
     * the lookup is repeated.
     */
    @Volatile
    private var constructorRef: Constructor<SocialLoginPlatformsConfigResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SocialLoginPlatformsConfigResponse)"

    override fun fromJson(reader: JsonReader): SocialLoginPlatformsConfigResponse {
        var result: SocialLoginPlatformsConfigResponse? = null
        // null default values for all parameters
        var platforms: List<SocialLoginPlatformConfigResponse>? = null

        // Bit 0 stays set until platforms is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // platforms
                    platforms = nullableListOfSocialLoginPlatformConfigResponseAdapter.fromJson(reader)
                    // An explicit "platforms": null also clears the bit, so null is passed on
                    // directly.
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2, so this branch runs only when the key was present. An
        // object without the key keeps the mask at -1.
        if (mask0 == -2) {
            result = SocialLoginPlatformsConfigResponse(
                platforms = platforms
            )
        } else {
            var constructorRef = constructorRef
            if (constructorRef == null) {
                // The constructor's parameters are the list, the default mask, and a marker
                // argument. It is cached on the adapter after the first lookup.
                constructorRef = SocialLoginPlatformsConfigResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            // With mask -1, bit 0 is still set, so platforms receives its declared default of
            // null. The marker is passed as null.
            result = constructorRef.newInstance(platforms,
                mask0,
                null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: SocialLoginPlatformsConfigResponse?) {
        if (value == null) {
            // A null value is rejected here. nullSafe() makes the adapter write JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("platforms")
        nullableListOfSocialLoginPlatformConfigResponseAdapter.toJson(writer, value.platforms)

        writer.endObject()
    }
}
