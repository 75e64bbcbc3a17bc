/*
 * Converts CheckoutDeliveryTimeSlotItemResponse to and from JSON objects through Moshi, handing
 * each field to one of two shared adapters, one for String and one for Boolean. fromJson walks the
 * object once and records in a bitmask which of the six keys appeared. It uses that mask to choose
 * between the plain constructor and a reflected constructor that applies declared defaults. toJson
 * writes all six keys in a fixed order. The reflected constructor is looked up only when first
 * needed and is then cached in a field.
 */
package com.velvevex.repository.data.checkout.source.remote.model.timeslots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutDeliveryTimeSlotItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutDeliveryTimeSlotItemResponse>() {
    /**
     * The order of the keys fixes the indexes that selectName returns, so the when branches below
     * depend on it, and reordering the keys means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timeSlotTime", "available",
        "code", "status", "isSelected", "text")

    /**
     * One nullable adapter is shared by all four String fields.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "timeSlotTime")

    /**
     * Uses the boxed Boolean type, so a JSON null reads as null instead of failing, and this
     * adapter serves both Boolean fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "available")

    /**
     * Set on the first defaults-path read; concurrent first calls may each reflect and store an
     * equivalent constructor.
     */
    @Volatile
    private var constructorCache: Constructor<CheckoutDeliveryTimeSlotItemResponse>? = null

    override fun fromJson(reader: JsonReader): CheckoutDeliveryTimeSlotItemResponse {
        var timeSlotTime: String? = null
        var available: Boolean? = null
        var code: String? = null
        var status: String? = null
        var isSelected: Boolean? = null
        var text: String? = null
        // All bits start set, and each key read clears its own bit (1, 2, 4, 8, 16, 32), so a bit
        // still set means that key was absent; a key present with a JSON null still clears its
        // bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    timeSlotTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    available = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    code = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    status = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    isSelected = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    text = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                -1 -> {
                    // An unknown key is consumed, name and value both, so the reader stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, which means every key appeared, so the plain
        // constructor receives all values directly.
        if (mask0 == -64) {
            return CheckoutDeliveryTimeSlotItemResponse(
                timeSlotTime = timeSlotTime,
                available = available,
                code = code,
                status = status,
                isSelected = isSelected,
                text = text
            )
        } else {
            // Otherwise the Kotlin defaults constructor is used, taking the six fields, then the
            // mask, then a marker argument passed as null. For example, if only code and text are
            // present, mask0 is -1 & ~4 & ~32 = -37, so the other four fields take their declared
            // defaults.
            val localConstructor: Constructor<CheckoutDeliveryTimeSlotItemResponse> =
                this.constructorCache ?: CheckoutDeliveryTimeSlotItemResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            return localConstructor.newInstance(
                timeSlotTime,
                available,
                code,
                status,
                isSelected,
                text,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckoutDeliveryTimeSlotItemResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, nulls included; whether null entries actually appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("timeSlotTime")
        stringAdapter.toJson(writer, value.timeSlotTime)
        writer.name("available")
        booleanAdapter.toJson(writer, value.available)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(CheckoutDeliveryTimeSlotItemResponse)"
}
