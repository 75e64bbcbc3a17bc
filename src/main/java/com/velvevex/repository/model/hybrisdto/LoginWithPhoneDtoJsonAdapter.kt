/*
 * Reads and writes LoginWithPhoneDto as a JSON object for Moshi. All three properties are nullable
 * with defaults, so fromJson clears one mask bit per key it sees. It calls the primary constructor
 * only when all three keys were present. Otherwise it passes the mask to a default-argument
 * constructor found by reflection and cached after first use. toJson writes all three names.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginWithPhoneDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginWithPhoneDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "phone", "otp")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "storeId")

    @Volatile
    private var constructorRef: Constructor<LoginWithPhoneDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LoginWithPhoneDto)"

    override fun fromJson(reader: JsonReader): LoginWithPhoneDto {
        var storeId: String? = null
        var phone: String? = null
        var otp: String? = null
        // Bits 0, 1 and 2 stand for storeId, phone and otp, and a cleared bit means the key
        // appeared, even with a null value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    storeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    otp = nullableStringAdapter.fromJson(reader)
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
        // Example: input with only phone gives -1 and 0xfffffffd = 0xfffffffd, not 0xfffffff8, so
        // storeId and otp take their declared defaults through the reflective constructor.
        if (mask0 == 0xfffffff8.toInt()) {
            return LoginWithPhoneDto(
                storeId = storeId,
                phone = phone,
                otp = otp
            )
        } else {
            val localConstructor: Constructor<LoginWithPhoneDto> = this.constructorRef ?:
                LoginWithPhoneDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that the looked-up constructor
            // signature includes.
            return localConstructor.newInstance(
                storeId,
                phone,
                otp,
                mask0,
                null
            )
        }
    }

    /**
     * Null input throws instead of writing JSON null, and whether null properties appear in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: LoginWithPhoneDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        nullableStringAdapter.toJson(writer, value_.storeId)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("otp")
        nullableStringAdapter.toJson(writer, value_.otp)
        writer.endObject()
    }
}
