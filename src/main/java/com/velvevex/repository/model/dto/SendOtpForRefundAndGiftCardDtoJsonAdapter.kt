/*
 * Reads and writes SendOtpForRefundAndGiftCardDto as a JSON object with four nullable string keys,
 * all handled by one shared String adapter. fromJson records in a bitmask which keys appeared,
 * then picks either the plain constructor or Kotlin's default-argument constructor, which is
 * looked up reflectively once and cached. toJson emits the four keys in a fixed order and passes
 * nulls to the writer.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SendOtpForRefundAndGiftCardDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SendOtpForRefundAndGiftCardDto>() {
    /**
     * The index that selectName returns from this list drives both the when branches and the mask
     * bits, so the order must stay in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "storeId", "phoneNumber", "email", "eventType"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "storeId")

    /**
     * The cached constructor lookup is Volatile so that a stored reference is visible to all
     * threads; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SendOtpForRefundAndGiftCardDto>? = null

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("SendOtpForRefundAndGiftCardDto").append(')')
    }

    override fun fromJson(reader: JsonReader): SendOtpForRefundAndGiftCardDto {
        var storeId: String? = null
        var phoneNumber: String? = null
        var email: String? = null
        var eventType: String? = null
        // The mask starts with every bit set, and each key that is read clears its own bit
        // (storeId 0, phoneNumber 1, email 2, eventType 3), so a set bit marks an absent key. An
        // explicit JSON null still clears the bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    storeId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    eventType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four low bits are cleared only when every key was present, so no defaults are
        // needed. For example, reading only storeId and email gives -1 & ~1 & ~4 = 0xfffffffa,
        // which fails this test.
        if (mask == 0xfffffff0.toInt()) {
            return SendOtpForRefundAndGiftCardDto(
                storeId = storeId,
                phoneNumber = phoneNumber,
                email = email,
                eventType = eventType,
            )
        }
        val localConstructor = constructorRef
            ?: SendOtpForRefundAndGiftCardDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Set bits in mask tell the constructor which parameters take their defaults, and the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            storeId,
            phoneNumber,
            email,
            eventType,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: SendOtpForRefundAndGiftCardDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        nullableStringAdapter.toJson(writer, value.storeId)

        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)

        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)

        writer.name("eventType")
        nullableStringAdapter.toJson(writer, value.eventType)

        writer.endObject()
    }
}
