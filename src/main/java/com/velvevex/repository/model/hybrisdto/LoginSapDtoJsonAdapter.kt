/*
 * Converts LoginSapDto to and from a JSON object through Moshi. fromJson reads keys into local
 * variables and uses a bit mask to record whether storeId appeared. If storeId appeared, it builds
 * the object through the primary constructor. If not, it uses a reflectively found
 * default-argument constructor so the declared default applies. toJson writes the three keys in
 * fixed order, and the cached constructor is the only state kept between calls.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginSapDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginSapDto>() {
    /**
     * selectName returns indices in this order, so the when branches in fromJson must be
     * renumbered if the list changes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("logonId", "logonPassword",
        "storeId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "logonId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "storeId")

    @Volatile
    private var constructorRef: Constructor<LoginSapDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LoginSapDto)"

    override fun fromJson(reader: JsonReader): LoginSapDto {
        var logonId: String? = null
        var logonPassword: String? = null
        var storeId: String? = null
        // Every bit starts set, and clearing bit 2 records that storeId was read, even when its
        // value is an explicit null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field throws unexpectedNull here, while an absent key
                // throws missingProperty only after the loop ends.
                0 -> logonId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("logonId", "logonId", reader)
                1 -> {
                    logonPassword = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("logonPassword", "logonPassword",
                            reader)
                }
                2 -> {
                    storeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with storeId present, -1 and 0xfffffffb gives 0xfffffffb, so the direct
        // constructor runs; without storeId the mask stays -1 and the reflective path is taken.
        if (mask0 == 0xfffffffb.toInt()) {
            return LoginSapDto(
                logonId = logonId ?: throw Util.missingProperty("logonId", "logonId", reader),
                logonPassword = logonPassword ?: throw Util.missingProperty("logonPassword",
                    "logonPassword", reader),
                storeId = storeId
            )
        } else {
            // The constructor is looked up on first use of this path and then reused from the
            // volatile field; concurrent first calls may each perform the lookup.
            val localConstructor: Constructor<LoginSapDto> = this.constructorRef ?:
                LoginSapDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                logonId ?: throw Util.missingProperty("logonId", "logonId", reader),
                logonPassword ?: throw Util.missingProperty("logonPassword", "logonPassword",
                    reader),
                storeId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoginSapDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("logonId")
        stringAdapter.toJson(writer, value_.logonId)
        writer.name("logonPassword")
        stringAdapter.toJson(writer, value_.logonPassword)
        writer.name("storeId")
        nullableStringAdapter.toJson(writer, value_.storeId)
        writer.endObject()
    }
}
