/*
 * Converts CheckoutDeliveryFirstAvailableTimeSlotResponse to and from a JSON object with Moshi.
 * fromJson matches keys against options and decodes values through two delegate adapters. It
 * records each key it sees by clearing a bit in mask. The mask picks the primary constructor when
 * all four keys came in, and otherwise a reflective default-argument constructor cached in
 * constructorRef. toJson emits the four keys in a fixed order.
 */
package com.velvevex.repository.data.checkout.source.remote.model.timeslots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutDeliveryFirstAvailableTimeSlotResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutDeliveryFirstAvailableTimeSlotResponse>() {

    /**
     * selectName returns the index of the matched name in this list, so this order has to match
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dayOfWeek",
        "startTime",
        "endTime",
        "available",
    )

    /**
     * This single String adapter decodes dayOfWeek, startTime and endTime.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "dayOfWeek")

    /**
     * This is a boxed Boolean adapter, so a JSON null for available is stored as null instead of
     * throwing.
     */
    private val nullableBoolean: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "available",
    )

    @Volatile
    private var constructorRef: Constructor<CheckoutDeliveryFirstAvailableTimeSlotResponse>? =
        null

    override fun fromJson(reader: JsonReader): CheckoutDeliveryFirstAvailableTimeSlotResponse {
        reader.beginObject()
        var dayOfWeek: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var available: Boolean? = null
        // Bits 0 to 3 stand for dayOfWeek, startTime, endTime and available. A key that is present
        // clears its bit even when its value is null.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName(); reader.skipValue()
                }

                0 -> {
                    dayOfWeek = stringAdapter.fromJson(reader); mask = mask and (0x00000001.inv())
                }

                1 -> {
                    startTime = stringAdapter.fromJson(reader); mask = mask and (0x00000002.inv())
                }

                2 -> {
                    endTime = stringAdapter.fromJson(reader); mask = mask and (0x00000004.inv())
                }

                3 -> {
                    available = nullableBoolean.fromJson(reader); mask = mask and (0x00000008.inv())
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 is -1 with the four low bits cleared, which means every key was present.
        return if (mask == 0xFFFFFFF0.toInt()) {
            CheckoutDeliveryFirstAvailableTimeSlotResponse(
                dayOfWeek,
                startTime,
                endTime,
                available,
            )
        } else {
            // For example, JSON with only startTime gives mask 0xFFFFFFFD, leaving bits 0, 2 and 3
            // set, so the default-argument constructor uses null for the other three fields. The
            // lookup runs once, and later calls reuse the stored constructor.
            var localConstructor: Constructor<CheckoutDeliveryFirstAvailableTimeSlotResponse>? =
                this.constructorRef
            if (localConstructor == null) {
                localConstructor = CheckoutDeliveryFirstAvailableTimeSlotResponse::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            }
            // mask selects which parameters take their defaults, and the final null fills the
            // marker parameter.
            localConstructor.newInstance(
                dayOfWeek,
                startTime,
                endTime,
                available,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckoutDeliveryFirstAvailableTimeSlotResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written even when their values are null, and the writer's null setting decides
        // whether they appear.
        writer.beginObject()
        writer.name("dayOfWeek")
        stringAdapter.toJson(writer, value.dayOfWeek)
        writer.name("startTime")
        stringAdapter.toJson(writer, value.startTime)
        writer.name("endTime")
        stringAdapter.toJson(writer, value.endTime)
        writer.name("available")
        nullableBoolean.toJson(writer, value.available)
        writer.endObject()
    }

    /**
     * Labels the adapter with its target type for debugging; 68 is only the builder's starting
     * capacity.
     */
    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(").append("CheckoutDeliveryFirstAvailableTimeSlotResponse")
        append(')')
    }
}
