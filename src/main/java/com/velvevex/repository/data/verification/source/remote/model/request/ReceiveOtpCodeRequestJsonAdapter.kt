/*
 * Converts ReceiveOtpCodeRequest to and from a JSON object with four string keys, all read and
 * written through one shared String adapter. fromJson records in a bit mask which keys appeared,
 * and when any key is missing it builds the object through the data class's synthetic defaults
 * constructor. toJson writes all four keys in a fixed order.
 */
package com.velvevex.repository.data.verification.source.remote.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReceiveOtpCodeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReceiveOtpCodeRequest>() {

    /**
     * The order of these keys sets the index that selectName returns (0 storeId, 1 phoneNumber, 2
     * email, 3 eventType), and the cases in fromJson rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "storeId",
        "phoneNumber",
        "email",
        "eventType"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "storeId")

    @Volatile
    private var constructor: Constructor<ReceiveOtpCodeRequest>? = null

    override fun fromJson(reader: JsonReader): ReceiveOtpCodeRequest {
        var storeId: String? = null
        var phoneNumber: String? = null
        var email: String? = null
        var eventType: String? = null
        // Every bit starts set, and reading a key clears its own bit whatever its value, so a bit
        // that is still set means that key was absent. If a key is repeated, the later value
        // overwrites the earlier one.
        var bitMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    storeId = stringAdapter.fromJson(reader)
                    bitMask = bitMask and 0xfffffffe.toInt()
                }

                1 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    bitMask = bitMask and 0xfffffffd.toInt()
                }

                2 -> {
                    email = stringAdapter.fromJson(reader)
                    bitMask = bitMask and 0xfffffffb.toInt()
                }

                3 -> {
                    eventType = stringAdapter.fromJson(reader)
                    bitMask = bitMask and 0xfffffff7.toInt()
                }

                -1 -> {
                    // selectName gives -1 for any key not in options, and both the name and the
                    // value are skipped so the reader moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with its low four bits cleared, which happens only when all four keys
        // appeared, so no defaults are needed.
        if (bitMask == -16) {
            return ReceiveOtpCodeRequest(
                storeId = storeId,
                phoneNumber = phoneNumber,
                email = email,
                eventType = eventType
            )
        } else {
            // A set bit tells the synthetic constructor to use that parameter's default. For
            // example, with only storeId and email present the mask is -1 & ~1 & ~4 = -6, so
            // phoneNumber and eventType are defaulted. The reflective lookup is stored in the
            // volatile field, and a race at most repeats it.
            val localConstructor: Constructor<ReceiveOtpCodeRequest> =
                this.constructor ?: ReceiveOtpCodeRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructor = it }
            return localConstructor.newInstance(
                storeId,
                phoneNumber,
                email,
                eventType,
                bitMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ReceiveOtpCodeRequest?) {
        // A null top-level value is refused, so callers must wrap this adapter with nullSafe() to
        // write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("eventType")
        stringAdapter.toJson(writer, value.eventType)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReceiveOtpCodeRequest)"
    }
}
