/*
 * Reads and writes ValidateOtpRequest as a JSON object with four string keys through one shared
 * String adapter. While reading, fromJson clears one mask bit per key it sees. If every key was
 * present it calls the ordinary constructor, and otherwise it calls the synthetic defaults
 * constructor, which is looked up by reflection and then cached. toJson always emits the keys in
 * the same order.
 */
package com.velvevex.repository.data.verification.source.remote.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidateOtpRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateOtpRequest>() {

    /**
     * selectName returns the position of a key in this list (0 storeId, 1 otp, 2 phoneNumber, 3
     * eventType), and the when branches in fromJson depend on that position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "storeId",
        "otp",
        "phoneNumber",
        "eventType"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "storeId")

    @Volatile
    private var constructor: Constructor<ValidateOtpRequest>? = null

    override fun fromJson(reader: JsonReader): ValidateOtpRequest {
        var storeId: String? = null
        var otp: String? = null
        var phoneNumber: String? = null
        var eventType: String? = null
        // All bits start set, and each key that is read clears its bit even when its value is
        // null, so the bits left set mark the missing keys. When a key is repeated, the last value
        // wins.
        var bitMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    storeId = stringAdapter.fromJson(reader)
                    bitMask = bitMask and 0xfffffffe.toInt()
                }

                1 -> {
                    otp = stringAdapter.fromJson(reader)
                    bitMask = bitMask and 0xfffffffd.toInt()
                }

                2 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    bitMask = bitMask and 0xfffffffb.toInt()
                }

                3 -> {
                    eventType = stringAdapter.fromJson(reader)
                    bitMask = bitMask and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Keys not listed in options yield -1, and both the name and the value must be
                    // consumed before the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 equals -1 with bits 0 to 3 cleared, which is reached only if all four keys were
        // present.
        if (bitMask == -16) {
            return ValidateOtpRequest(
                storeId = storeId,
                otp = otp,
                phoneNumber = phoneNumber,
                eventType = eventType
            )
        } else {
            // Each bit that is still set makes the synthetic constructor fall back to that
            // parameter's default. For example, if only otp is present the mask is -1 & ~2 = -3,
            // so storeId, phoneNumber and eventType are defaulted. The constructor is cached in
            // the volatile field, and concurrent first calls may each look it up.
            val localConstructor: Constructor<ValidateOtpRequest> =
                this.constructor ?: ValidateOtpRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructor = it }
            return localConstructor.newInstance(
                storeId,
                otp,
                phoneNumber,
                eventType,
                bitMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ValidateOtpRequest?) {
        // Null cannot be written directly, so wrap this adapter with nullSafe() when null values
        // must be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("otp")
        stringAdapter.toJson(writer, value.otp)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("eventType")
        stringAdapter.toJson(writer, value.eventType)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ValidateOtpRequest)"
    }
}
