/*
 * Reads and writes CheckoutDeliveryDateOfSlotItemResponse as a JSON object through Moshi. fromJson
 * walks the object's keys and matches each against options. It decodes each value with a shared
 * delegate adapter and clears that key's bit in mask. The mask then decides whether the primary
 * constructor or the reflective default-argument constructor builds the result. toJson writes the
 * same five keys back in a fixed order, and the reflective constructor is looked up once and kept
 * in constructorRef.
 */
package com.velvevex.repository.data.checkout.source.remote.model.timeslots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutDeliveryDateOfSlotItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutDeliveryDateOfSlotItemResponse>() {

    /**
     * selectName returns the index of the matched name in this list, so this order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dateOfSlots",
        "isSelected",
        "dayOfWeek",
        "shortFormattedDate",
        "timeSlots",
    )

    /**
     * One String adapter is shared by dateOfSlots, dayOfWeek and shortFormattedDate.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "dateOfSlots",
    )

    /**
     * This is a primitive boolean adapter, so a JSON null for isSelected leads to the
     * unexpectedNull throw in fromJson rather than a stored value.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isSelected",
    )

    private val nullableListOfCheckoutDeliveryTimeSlotItemResponseAdapter:
        JsonAdapter<List<CheckoutDeliveryTimeSlotItemResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CheckoutDeliveryTimeSlotItemResponse::class.java,
        ),
        emptySet(),
        "timeSlotsResponse",
    )

    @Volatile
    private var constructorRef: Constructor<CheckoutDeliveryDateOfSlotItemResponse>? =
        null

    override fun fromJson(reader: JsonReader): CheckoutDeliveryDateOfSlotItemResponse {
        reader.beginObject()
        var dateOfSlots: String? = null
        var isSelected: Boolean = false
        var dayOfWeek: String? = null
        var shortFormattedDate: String? = null
        var timeSlotsResponse: List<CheckoutDeliveryTimeSlotItemResponse>? = null
        // Starts with all 32 bits set, and each key read clears its own bit, from dateOfSlots at
        // bit 0 to timeSlots at bit 4. A repeated key overwrites the earlier value and leaves its
        // bit cleared.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName(); reader.skipValue()
                }
                0 -> {
                    dateOfSlots = stringAdapter.fromJson(reader); mask = mask and (0x00000001.inv())
                }
                1 -> {
                    // A JSON null here throws, because isSelected cannot hold null.
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSelected",
                        "isSelected",
                        reader,
                    )
                    mask = mask and (0x00000002.inv())
                }
                2 -> {
                    dayOfWeek = stringAdapter.fromJson(reader); mask = mask and (0x00000004.inv())
                }
                3 -> {
                    shortFormattedDate = stringAdapter.fromJson(reader); mask =
                        mask and (0x00000008.inv())
                }
                4 -> {
                    timeSlotsResponse =
                        nullableListOfCheckoutDeliveryTimeSlotItemResponseAdapter.fromJson(reader); mask =
                        mask and (0x00000010.inv())
                }
            }
        }
        reader.endObject()
        // When all five keys were seen, bits 0 to 4 are cleared, and -1 with those bits cleared is
        // 0xFFFFFFE0, so the plain constructor is used.
        return if (mask == 0xFFFFFFE0.toInt()) {
            CheckoutDeliveryDateOfSlotItemResponse(dateOfSlots, isSelected, dayOfWeek, shortFormattedDate, timeSlotsResponse)
        } else {
            // Otherwise the low bits that are still set mark absent keys. For example, if only
            // dateOfSlots and timeSlots were present, mask is 0xFFFFFFEE with bits 1 to 3 set, so
            // the Kotlin default-argument constructor fills isSelected with false and dayOfWeek
            // and shortFormattedDate with null.
            var localConstructor: Constructor<CheckoutDeliveryDateOfSlotItemResponse>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor = CheckoutDeliveryDateOfSlotItemResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            }
            // The trailing null fills the constructor-marker parameter, and mask tells the
            // constructor which parameters take their defaults.
            localConstructor.newInstance(
                dateOfSlots,
                isSelected, dayOfWeek,
                shortFormattedDate,
                timeSlotsResponse,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckoutDeliveryDateOfSlotItemResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including fields that are null; whether those null fields reach
        // the output follows the writer's null-serialization setting.
        writer.beginObject()
        writer.name("dateOfSlots")
        stringAdapter.toJson(writer, value.dateOfSlots)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.name("dayOfWeek")
        stringAdapter.toJson(writer, value.dayOfWeek)
        writer.name("shortFormattedDate")
        stringAdapter.toJson(writer, value.shortFormattedDate)
        writer.name("timeSlots")
        nullableListOfCheckoutDeliveryTimeSlotItemResponseAdapter.toJson(writer, value.timeSlotsResponse)
        writer.endObject()
    }

    /**
     * Names the adapter and its target type for debugging; 60 is only the builder's starting
     * capacity.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("CheckoutDeliveryDateOfSlotItemResponse")
        append(')')
    }
}
